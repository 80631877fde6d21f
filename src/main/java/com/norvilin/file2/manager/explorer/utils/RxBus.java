/*
 * Runs one process-wide PublishSubject that every post goes into. Each subscriber filters the
 * stream by class and receives events on the main looper.
 */
package com.norvilin.file2.manager.explorer.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * The app's event bus (RxJava 1). Subscribers get the events of one class on the main thread,
 * because their handlers update views. Subscriptions are kept per owner.
 */
public class RxBus {

    public static volatile RxBus instance;

    /**
     * The serialized wrapper lets post be called from any thread. PublishSubject replays nothing,
     * so an event posted before a subscriber exists never reaches that subscriber.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());
    private final HashMap<String, CompositeSubscription> subscriptions = new HashMap<>();
    /**
     * Events are delivered by posting each one to a Handler on the main Looper.
     */
    private final Scheduler mainThread = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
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

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType passes instances of subclasses too, not only exact matches of eventType.
        return bus.ofType(eventType).observeOn(mainThread);
    }

    public void addSubscription(Object owner, Subscription subscription) {
        // The key is the owner's class name, so two owners of the same class share one
        // CompositeSubscription.
        String key = owner.getClass().getName();
        CompositeSubscription composite = subscriptions.get(key);
        if (composite == null) {
            composite = new CompositeSubscription();
            subscriptions.put(key, composite);
        }
        composite.add(subscription);
    }
}
