/*
 * Holds one shared PublishSubject behind a lazily created instance. updateMonitorView pushes any
 * value into it, and monitorView exposes it as a plain Observable, so subscribers get only the
 * values sent after they subscribe.
 */
package com.pelleren.seg.mvp

import rx.Observable
import rx.subjects.PublishSubject

class MainSubscription {

    private val subjectAny: PublishSubject<Any?> = PublishSubject.create()

    companion object {
        private var mInstance: MainSubscription? = null

        @JvmStatic
        fun getInstance(): MainSubscription {
            if(mInstance == null) mInstance = MainSubscription()
            return mInstance as MainSubscription
        }
    }

    val monitorView: Observable<Any?>
        get() = subjectAny

    fun updateMonitorView(any: Any) {
        // The lock keeps onNext calls from different threads one at a time, which a Subject
        // requires.
        synchronized(subjectAny) {
            subjectAny.onNext(any)
        }
    }

}
