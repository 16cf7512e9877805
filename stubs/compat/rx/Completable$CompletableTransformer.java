package rx;

/**
 * Stand-in for RxJava 1.1's {@code Completable.CompletableTransformer}, which RxJava 1.2 renamed to
 * {@code Completable.Transformer}. The served rxlifecycle 0.6.1 (the one with {@code RxLifecycle.bindView})
 * was built against 1.1 and implements this type in its lifecycle transformers; the app runs RxJava 1.3,
 * which lacks it, so those classes could not load. Same binary name and shape as the 1.1 type.
 */
public interface Completable$CompletableTransformer extends rx.functions.Func1<rx.Completable, rx.Completable> {
}
