/*
 * Sends each event to the handlers registered for its exact type, each on its own executor. Events
 * published before drainPendingEvents first runs are held in a queue and replayed by that call;
 * after it, publish dispatches at once. Registration and lookup hold the instance lock, while
 * handlers run on their executors outside it.
 */
package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class EventBus implements Publisher, Subscriber {
    private final Executor defaultExecutor;
    /**
     * The inner map pairs each handler with its executor, so a handler appears at most once per
     * type.
     */
    private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> handlersByType;
    /**
     * Non-null only until drainPendingEvents runs; null afterwards means publish dispatches
     * directly.
     */
    private Queue<Event<?>> pendingEvents;

    EventBus(Executor executor) {
        this.handlersByType = new HashMap();
        this.pendingEvents = new ArrayDeque();
        this.defaultExecutor = executor;
    }

    /**
     * Returns a live view of the concurrent inner map, which can be iterated after the lock is
     * released while other threads subscribe or unsubscribe; a type with no handlers gives an
     * empty set.
     */
    private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getSubscribers(Event<?> event) {
        Map map;
        map = (Map) this.handlersByType.get(event.getType());
        return map == null ? Collections.emptySet() : map.entrySet();
    }

    public void publish(Event<?> event) {
        Preconditions.checkNotNull(event);
        synchronized (this) {
            // Events are queued until the pending queue is drained
            if (this.pendingEvents != null) {
                this.pendingEvents.add(event);
                return;
            }
        }
        for (Map.Entry<EventHandler<Object>, Executor> entry : getSubscribers(event)) {
            // Each handler is submitted separately, so the order between handlers depends on their
            // executors.
            entry.getValue().execute(() -> ((EventHandler) entry.getKey()).handle(event));
        }
    }

    public <T> void subscribe(Class<T> cls, EventHandler<? super T> eventHandler) {
        subscribe(cls, this.defaultExecutor, eventHandler);
    }

    public synchronized <T> void subscribe(Class<T> cls, Executor executor, EventHandler<? super T> eventHandler) {
        Preconditions.checkNotNull(cls);
        Preconditions.checkNotNull(eventHandler);
        Preconditions.checkNotNull(executor);
        // Subscribing the same handler again for a type replaces its executor.
        if (!this.handlersByType.containsKey(cls)) {
            this.handlersByType.put(cls, new ConcurrentHashMap());
        }
        ((ConcurrentHashMap) this.handlersByType.get(cls)).put((EventHandler<Object>) eventHandler, executor);
    }

    public synchronized <T> void unsubscribe(Class<T> cls, EventHandler<? super T> eventHandler) {
        Preconditions.checkNotNull(cls);
        Preconditions.checkNotNull(eventHandler);
        if (this.handlersByType.containsKey(cls)) {
            ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.handlersByType.get(cls);
            concurrentHashMap.remove(eventHandler);
            if (concurrentHashMap.isEmpty()) {
                this.handlersByType.remove(cls);
            }
        }
    }

    final void drainPendingEvents() {
        Queue queue;
        synchronized (this) {
            queue = this.pendingEvents;
            if (queue != null) {
                queue = this.pendingEvents;
                // Clearing the field under the lock sends later publishes straight to dispatch,
                // and a second drain replays nothing.
                this.pendingEvents = null;
            }
        }
        if (queue != null) {
            Iterator it = queue.iterator();
            while (it.hasNext()) {
                // The field is already null, so each replayed event goes straight to dispatch, in
                // queue order.
                publish((Event) it.next());
            }
        }
    }
}
