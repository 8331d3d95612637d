// Stand-in for Mojang's Matrix4f: a mutable 4x4 matrix (row-major) that can transform points.
package com.mojang.math;

public class Matrix4f {
    private final float[] m = new float[16];

    /**
     * The no-argument constructor gives the identity here, while Mojang's Matrix4f() leaves every
     * entry zero until setIdentity is called.
     */
    public Matrix4f() {
        m[0] = m[5] = m[10] = m[15] = 1;
    }

    public Matrix4f(Matrix4f other) {
        System.arraycopy(other.m, 0, m, 0, 16);
    }

    public Matrix4f(Quaternion q) {
        this();
        float i = q.i, j = q.j, k = q.k, r = q.r;
        m[0] = 1 - 2 * (j * j + k * k);
        m[1] = 2 * (i * j - k * r);
        m[2] = 2 * (i * k + j * r);
        m[4] = 2 * (i * j + k * r);
        m[5] = 1 - 2 * (i * i + k * k);
        m[6] = 2 * (j * k - i * r);
        m[8] = 2 * (i * k - j * r);
        m[9] = 2 * (j * k + i * r);
        m[10] = 1 - 2 * (i * i + j * j);
    }

    public static Matrix4f createTranslateMatrix(float x, float y, float z) {
        Matrix4f t = new Matrix4f();
        t.m[3] = x;
        t.m[7] = y;
        t.m[11] = z;
        return t;
    }

    public static Matrix4f createScaleMatrix(float x, float y, float z) {
        Matrix4f s = new Matrix4f();
        s.m[0] = x;
        s.m[5] = y;
        s.m[10] = z;
        return s;
    }

    /** this = this * other. */
    public void multiply(Matrix4f other) {
        float[] r = new float[16];
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                for (int n = 0; n < 4; n++) {
                    r[row * 4 + col] += m[row * 4 + n] * other.m[n * 4 + col];
                }
            }
        }
        System.arraycopy(r, 0, m, 0, 16);
    }

    /** The point (x, y, z) moved by this matrix. */
    public float[] transform(float x, float y, float z) {
        float[] p = new float[3];
        for (int row = 0; row < 3; row++) {
            p[row] = m[row * 4] * x + m[row * 4 + 1] * y + m[row * 4 + 2] * z + m[row * 4 + 3];
        }
        return p;
    }
}
