/*
 * Mutable holder that pairs a collection id with its collection count, both set by the
 * constructor. The public fields and the getter and setter pairs give two equivalent ways to read
 * or change them.
 */
package com.jalrilio.duanju.other;

/**
 * 收藏变化对象
 */
public final class RefreshCollectionEvent {

    public RefreshCollectionEvent(int collectionId, int collectionCount) {
        this.collectionId = collectionId;
        this.collectionCount = collectionCount;
    }

    // 收藏id
    public int collectionId;
    // 收藏数量
    public int collectionCount;

    public final void setCollectionId(int i) {
        collectionId = i;
    }

    public final int getCollectionId() {
        return collectionId;
    }

    public final void setCollectionCount(int i) {
        collectionCount = i;
    }

    public final int getCollectionCount() {
        return collectionCount;
    }

}
