// Stand-in for Forge's Capability: a key, compared by identity, for something an object can expose.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
}
