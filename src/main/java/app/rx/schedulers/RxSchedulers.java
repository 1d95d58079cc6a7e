package app.rx.schedulers;

import gp.s_2;

import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.internal.schedulers.i_2;
import io.reactivex.internal.schedulers.j_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Each default scheduler lives in its own holder class, so it is created only when the holder is
 * first read through its callable.
 */
public final class RxSchedulers {

  public static final s_2 singleScheduler =
      sp.a_2.e(new SingleCallable());

  public static final s_2 computationScheduler =
      sp.a_2.f(new ComputationCallable());

  public static final s_2 ioScheduler =
      sp.a_2.g(new IoCallable());

  public static final s_2 newThreadScheduler =
      sp.a_2.h(new NewThreadCallable());

  /**
   * Unlike the other defaults, this one is taken directly from j_2.f() without going through
   * sp.a_2.
   */
  public static final s_2 trampolineScheduler =
      j_2.f();

  /**
   * The accessors return the stored default after passing it through sp.a_2, rather than returning
   * the field itself.
   */
  public static s_2 computation() {
    return sp.a_2.t(computationScheduler);
  }

  public static s_2 io() {
    return sp.a_2.u(ioScheduler);
  }

  public static s_2 newThread() {
    return sp.a_2.w(newThreadScheduler);
  }


  /**
   * Each call wraps the executor in a new ExecutorScheduler with false as the second argument;
   * nothing is cached.
   */
  public static s_2 fromExecutor(Executor executor) {
    return new ExecutorScheduler(executor, false);
  }


  public static s_2 single() {
    return sp.a_2.r(singleScheduler);
  }

  public static final class SingleCallable implements Callable<s_2> {
    @Override public s_2 call() throws Exception {
      return SingleHolder.instance;
    }
  }

  public static final class NewThreadCallable implements Callable<s_2> {
    @Override public s_2 call() throws Exception {
      return NewThreadHolder.instance;
    }
  }

  public static final class IoCallable implements Callable<s_2> {
    @Override public s_2 call() throws Exception {
      return IoHolder.instance;
    }
  }


  public static final class ComputationCallable implements Callable<s_2> {
    @Override public s_2 call() throws Exception {
      return ComputationHolder.instance;
    }
  }

  public static final class ComputationHolder {
    public static final s_2 instance = new io.reactivex.internal.schedulers.d_2();
  }

  public static final class IoHolder {
    public static final s_2 instance = new io.reactivex.internal.schedulers.e_2();
  }

  public static final class SingleHolder {
    public static final s_2 instance = new io.reactivex.internal.schedulers.a_2();
  }

  public static final class NewThreadHolder {
    public static final s_2 instance = new i_2();
  }
}
