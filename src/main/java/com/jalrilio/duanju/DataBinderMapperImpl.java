/*
 * Turns a layout resource id and its inflated root view into the generated binding class for one
 * of three layouts, and maps tags and variable ids back to names. The layout id is first mapped
 * through INTERNAL_LAYOUT_ID_LOOKUP to an internal number from 1 to 3. The root's tag is then
 * checked against the expected "layout/<name>_0" string before the binding is built. Ids outside
 * the table give null.
 */
package com.jalrilio.duanju;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrilio.duanju.databinding.ActivityHomeVodDetailBindingImpl;
import com.jalrilio.duanju.databinding.HomeFragmentCacheBindingImpl;
import com.jalrilio.duanju.databinding.ItemSuggestRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final int LAYOUT_ACTIVITYHOMEVODDETAIL = 1;
    public static final int LAYOUT_HOMEFRAGMENTCACHE = 2;
    public static final int LAYOUT_ITEMSUGGESTRECORD = 3;
    /**
     * Keys are R.layout ids and values the LAYOUT_ constants; SparseIntArray.get returns 0 for a
     * missing key, so 0 is never used as an internal number.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_vod_detail, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_cache, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suggest_record, 3);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // For a layout id not in the table i2 is 0, so the block is skipped and null is returned.
        int i2 = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        if (i2 > 0) {
            // A known layout whose root has no tag cannot be matched to a binding, so this throws
            // instead of returning null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        return null;
                    }
                    // Only the exact "_0" tag is accepted; for example, home_fragment_cache's id
                    // with the tag "layout/item_suggest_record_0" ends in the
                    // IllegalArgumentException below.
                    if ("layout/item_suggest_record_0".equals(tag)) {
                        return new ItemSuggestRecordBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_suggest_record is invalid. Received: " + tag);
                } else if ("layout/home_fragment_cache_0".equals(tag)) {
                    return new HomeFragmentCacheBindingImpl(dataBindingComponent, view);
                } else {
                    throw new IllegalArgumentException("The tag for home_fragment_cache is invalid. Received: " + tag);
                }
            } else if ("layout/activity_home_vod_detail_0".equals(tag)) {
                return new ActivityHomeVodDetailBindingImpl(dataBindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for activity_home_vod_detail is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // Returns null for a null or empty array, an unknown layout or a tagged first root; only a
        // known layout whose first root lacks a tag throws.
        if (viewArr == null || viewArr.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        Integer num;
        // Maps a tag such as "layout/item_suggest_record_0" back to its R.layout id; a null or
        // unknown tag gives 0.
        if (str == null || (num = InnerLayoutIdLookup.sKeys.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int i) {
        // 0 gives "_all" and 1 gives "viewModel"; SparseArray.get returns null for any other id.
        return InnerBrLookup.sKeys.get(i);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        // Lists the base adapters mapper as the one dependency of this mapper.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys;

        static {
            SparseArray<String> sparseArray = new SparseArray<>(2);
            sKeys = sparseArray;
            sparseArray.put(0, "_all");
            sparseArray.put(1, "viewModel");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(3);
            sKeys = hashMap;
            hashMap.put("layout/activity_home_vod_detail_0", Integer.valueOf(R.layout.activity_home_vod_detail));
            hashMap.put("layout/home_fragment_cache_0", Integer.valueOf(R.layout.home_fragment_cache));
            hashMap.put("layout/item_suggest_record_0", Integer.valueOf(R.layout.item_suggest_record));
        }
    }
}
