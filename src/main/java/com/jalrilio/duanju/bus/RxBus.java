/*
 * Broadcasts in-process events to RxJava subscribers through one serialized PublishSubject, so
 * only observers subscribed when post runs receive an event. postSticky also keeps the latest
 * event of each exact class in stickyEvents. observeWithSticky merges that stored value with the
 * live stream, so a late subscriber still gets it. Every read and write of the sticky map locks on
 * the map itself.
 */
package com.jalrilio.duanju.bus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 基于RxJava的事件总线
 * 支持粘性事件、无反射调用
 */
public class RxBus {

    // 主体类，用于传递事件
    public final Subject<Object> subject = PublishSubject.<Object>create().toSerialized();


    // 单例实例

        public static volatile RxBus instance;

    /**
     * Double-checked locking on the volatile field creates one shared bus lazily. After
     * resetInstance, the next call builds a fresh bus with no subscribers and no sticky events.
     */
    public static RxBus getInstance() {
            if (instance == null) {
                synchronized (RxBus.class) {
                    if (instance == null) {
                        instance = new RxBus();
                    }
                }
            }
            return instance;
        }

    // 存储粘性事件
    public final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

    /**
     * 订阅特定类型的事件
     * @param eventType 事件类型
     * @param <T> 事件类型泛型
     * @return Observable
     */
    public <T> Observable<T> observe(Class<T> eventType) {
        // ofType passes every event that is an instance of eventType, so subscribing to a
        // superclass also receives its subclass events.
        return subject.ofType(eventType);
    }

    /**
     * 订阅特定类型的事件并同时获取最近的粘性事件
     * @param eventType 事件类型
     * @param <T> 事件类型泛型
     * @return Observable
     */
    public <T> Observable<T> observeWithSticky(Class<T> eventType) {
        synchronized (stickyEvents) {
            // 主流程，订阅即将到来的事件
            Observable<T> observable = subject.ofType(eventType);
            Observable<T> stickyObservable = null;
            // 查询是否存在粘性事件
            final Object stickyEvent = stickyEvents.get(eventType);
            // Sticky events are keyed by exact runtime class, so a subclass event posted sticky is
            // not found when asking for its superclass. The value is read now, so subscribing
            // later to the returned Observable replays this captured event, not a newer one.
            if (stickyEvent == null) {
                // 如果没有事件，直接从现在开始订阅
                return observable;
            } else {
                // 存在事件，将粘性事件与后续事件组合
                stickyObservable = Observable.create(new ObservableOnSubscribe<T>() {
                    @Override
                    public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                        emitter.onNext(eventType.cast(stickyEvent));
                    }
                });
                return Observable.merge(observable, stickyObservable);
            }
        }
    }

    /**
     * 发布事件
     * @param event 要发布的事件
     */
    public void post(Object event) {
        subject.onNext(event);
    }

    /**
     * 发布粘性事件
     * @param event 要发布的事件
     */
    public void postSticky(Object event) {
        synchronized (stickyEvents) {
            // Replaces any earlier sticky event of the same class, and is stored before
            // broadcasting, so the map already holds it when current observers receive it.
            stickyEvents.put(event.getClass(), event);
        }
        // 发送事件
        post(event);
    }

    /**
     * 获取粘性事件
     * @param eventType 事件类型
     * @param <T> 事件类型泛型
     * @return 粘性事件
     */
    public <T> T getStickyEvent(Class<T> eventType) {
        synchronized (stickyEvents) {
            // Class.cast passes null through, so a type with no sticky event returns null.
            return eventType.cast(stickyEvents.get(eventType));
        }
    }

    /**
     * 移除指定类型的粘性事件
     * @param eventType 事件类型
     * @param <T> 事件类型泛型
     * @return 被移除的事件
     */
    public <T> T removeStickyEvent(Class<T> eventType) {
        synchronized (stickyEvents) {
            return eventType.cast(stickyEvents.remove(eventType));
        }
    }

    /**
     * 清除所有粘性事件
     */
    public void clearStickyEvents() {
        synchronized (stickyEvents) {
            stickyEvents.clear();
        }
    }

    /**
     * 检查是否有观察者订阅
     * @return 是否有观察者
     */
    public boolean hasObservers() {
        return subject.hasObservers();
    }

    /**
     * Drops only the static reference; existing subscribers and sticky events stay with the old
     * bus object.
     */
    public void resetInstance() {
        if (instance != null) {
            instance = null;
        }
    }

}
