/*
 * Adapts an a_2 provider to d_2.b_2 and h_2: a() casts provider.c() to Boolean and unboxes it, b()
 * returns the provider, and equality and hash code follow that provider.
 */
package app.ui4;

import java.util.Objects;

import n4.c_2;

import s0.d_2;

import app.common.a_2;

import z4.h_2;

public final class FlagAdapter implements d_2.b_2, h_2 {
    private final a_2 provider;

    public FlagAdapter(a_2 provider) {
        this.provider = provider;
    }

    @Override
    public final boolean a() {
        return (Boolean) provider.c();
    }

    @Override
    public final c_2 b() {
        return provider;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof d_2.b_2
            && other instanceof h_2
            && Objects.equals(b(), ((h_2) other).b());
    }

    @Override
    public final int hashCode() {
        return b().hashCode();
    }
}
