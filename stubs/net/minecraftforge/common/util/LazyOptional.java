// Stand-in for Forge's LazyOptional: a value made on first use, or nothing.
package net.minecraftforge.common.util;

public class LazyOptional<T> {
    private static final LazyOptional<Object> EMPTY = new LazyOptional<>(null);

    private final NonNullSupplier<T> supplier;
    private T value;

    private LazyOptional(NonNullSupplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) {
        return supplier == null ? empty() : new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() {
        return (LazyOptional<T>) EMPTY;
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    public boolean isPresent() {
        return supplier != null;
    }

    private T resolve() {
        // A null result is asked for again on each call here; Forge throws instead.
        if (value == null && supplier != null)
            value = supplier.get();
        return value;
    }

    public T orElse(T other) {
        T v = resolve();
        return v != null ? v : other;
    }

    public void ifPresent(NonNullConsumer<? super T> consumer) {
        T v = resolve();
        if (v != null)
            consumer.accept(v);
    }
}
