package io.garvimex.tpe.utils.lambda;

import java.util.Objects;

/**
 * Represents an operation that accepts a single input argument and returns no
 * result. Unlike most other functional interfaces, {@code Consumer} is expected
 * to operate via side-effects.
 *
 * @param <T>
 *          the type of the input to the operation
 */
public interface Consumer<T> {
  /**
   * Performs this operation on the given argument.
   *
   * @param t
   *          the input argument
   */
  void accept(T t);

  /**
   * Returns a composed {@code Consumer} that performs, in sequence, this
   * operation followed by the {@code after} operation. If performing either
   * operation throws an exception, it is relayed to the caller of the composed
   * operation. If performing this operation throws an exception, the {@code
   * after} operation will not be performed.
   *
   * @param after
   *          the operation to perform after this operation
   * @return a composed {@code Consumer} that performs in sequence this
   *         operation followed by the {@code after} operation
   * @throws NullPointerException
   *           if {@code after} is null
   */
  default Consumer<T> andThen(final Consumer<? super T> after) {
    // Checked here so that a null after fails when the consumers are composed, not on the first
    // call.
    Objects.requireNonNull(after);
    // Both consumers get the same argument. after runs only if this accept returns normally.
    return (final T t) -> {
      accept(t);
      after.accept(t);
    };
  }
}
