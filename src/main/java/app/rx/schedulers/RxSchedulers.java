/*
 * Holds RxJava's default schedulers and returns them through the RxJavaPlugins hooks. Each static
 * field is built by handing a Callable to RxJavaPlugins.initXScheduler; without an init handler
 * the Callable runs at once, loading its holder class, which creates the one scheduler instance.
 * The accessors return that stored instance after the matching onXScheduler hook, so tests can
 * swap schedulers through RxJavaPlugins without changing this class.
 */
package app.rx.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class RxSchedulers {

  /**
   * initSingleScheduler rejects a null callable and a null result, and if an init handler is
   * installed it receives the callable and decides what is stored.
   */
  public static final Scheduler singleScheduler =
      RxJavaPlugins.initSingleScheduler(new SingleCallable());

  public static final Scheduler computationScheduler =
      RxJavaPlugins.initComputationScheduler(new ComputationCallable());

  public static final Scheduler ioScheduler =
      RxJavaPlugins.initIoScheduler(new IoCallable());

  public static final Scheduler newThreadScheduler =
      RxJavaPlugins.initNewThreadScheduler(new NewThreadCallable());

  /**
   * Unlike the other defaults, this one is taken directly from TrampolineScheduler.instance() without going
   * through RxJavaPlugins.
   */
  public static final Scheduler trampolineScheduler =
      TrampolineScheduler.instance();

  /**
   * The accessors return the stored default after passing it through RxJavaPlugins, rather than returning
   * the field itself.
   */
  public static Scheduler computation() {
    return RxJavaPlugins.onComputationScheduler(computationScheduler);
  }

  public static Scheduler io() {
    return RxJavaPlugins.onIoScheduler(ioScheduler);
  }

  public static Scheduler newThread() {
    return RxJavaPlugins.onNewThreadScheduler(newThreadScheduler);
  }


  /**
   * Builds a new scheduler on every call, with no caching and no RxJavaPlugins hook, so two calls
   * with the same executor give two separate schedulers.
   */
  public static Scheduler fromExecutor(Executor executor) {
    return new ExecutorScheduler(executor, false);
  }


  public static Scheduler single() {
    return RxJavaPlugins.onSingleScheduler(singleScheduler);
  }

  /**
   * Each callable only reads its holder's instance, so a scheduler is created on the first call to
   * call and reused afterwards.
   */
  public static final class SingleCallable implements Callable<Scheduler> {
    @Override public Scheduler call() throws Exception {
      return SingleHolder.instance;
    }
  }

  public static final class NewThreadCallable implements Callable<Scheduler> {
    @Override public Scheduler call() throws Exception {
      return NewThreadHolder.instance;
    }
  }

  public static final class IoCallable implements Callable<Scheduler> {
    @Override public Scheduler call() throws Exception {
      return IoHolder.instance;
    }
  }


  public static final class ComputationCallable implements Callable<Scheduler> {
    @Override public Scheduler call() throws Exception {
      return ComputationHolder.instance;
    }
  }

  /**
   * The JVM runs each holder's static initializer at most once, so at most one
   * ComputationScheduler is created however many times ComputationCallable.call is invoked.
   */
  public static final class ComputationHolder {
    public static final Scheduler instance = new ComputationScheduler();
  }

  public static final class IoHolder {
    public static final Scheduler instance = new IoScheduler();
  }

  public static final class SingleHolder {
    public static final Scheduler instance = new SingleScheduler();
  }

  public static final class NewThreadHolder {
    public static final Scheduler instance = new NewThreadScheduler();
  }
}
