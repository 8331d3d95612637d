// Stand-in for Mojang's Vector3f: the unit axes and rotations about them.
package com.mojang.math;

public class Vector3f {
    public static final Vector3f f_122223_ = new Vector3f(1, 0, 0);
    public static final Vector3f f_122225_ = new Vector3f(0, 1, 0);
    public static final Vector3f f_122227_ = new Vector3f(0, 0, 1);

    /**
     * Final here, while Mojang's Vector3f can change them, as through set.
     */
    public final float x, y, z;

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Quaternion m_122270_(float radians) {
        float s = (float) Math.sin(radians / 2);
        return new Quaternion(x * s, y * s, z * s, (float) Math.cos(radians / 2));
    }

    public Quaternion m_122240_(float degrees) {
        return m_122270_((float) Math.toRadians(degrees));
    }
}
