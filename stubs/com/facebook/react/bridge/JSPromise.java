// Stand-in for the JavaScript side of a promise: keeps the first value it is resolved with, or the
// error it is rejected with, as a JavaScript promise does, for the JS side (the start and the tests)
// to read.
package com.facebook.react.bridge;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class JSPromise implements Promise {
  private final CountDownLatch mSettled = new CountDownLatch(1);
  private volatile Object mValue;

  @Override
  public synchronized void resolve(Object value) {
    if (mSettled.getCount() > 0) {
      mValue = value;
      mSettled.countDown();
    }
  }

  @Override
  public void reject(Throwable throwable) {
    resolve(throwable);
  }

  /** Waits up to ten seconds for the value; throws when the promise is still pending. */
  public Object await() throws InterruptedException {
    if (!mSettled.await(10, TimeUnit.SECONDS)) {
      throw new IllegalStateException("promise still pending");
    }
    return mValue;
  }
}
