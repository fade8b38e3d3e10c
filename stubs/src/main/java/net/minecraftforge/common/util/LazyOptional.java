// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

import javax.annotation.Nullable;

/** A value made on first use, which its owner can invalidate. */
public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    @Nullable
    private Supplier<? extends T> supplier;
    private T value;

    private LazyOptional(@Nullable Supplier<? extends T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<? extends T> supplier) {
        return new LazyOptional<>(supplier);
    }

    public static <T> LazyOptional<T> empty() {
        return EMPTY.cast();
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    @Nullable
    public T orElse(@Nullable T other) {
        if (supplier == null) {
            return other;
        }
        if (value == null) {
            value = supplier.get();
        }
        return value;
    }

    public void invalidate() {
        supplier = null;
        value = null;
    }
}
