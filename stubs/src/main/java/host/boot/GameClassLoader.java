// Part of the stand-in host: loads the game's, the loader's and the mod's classes itself, passing each through Mixin's transformer, as Fabric Loader's knot class loader does.
package host.boot;

import java.io.IOException;
import java.io.InputStream;

import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class GameClassLoader extends ClassLoader {
    private static final String[] OWNED = {
            "net.minecraft.", "com.mojang.", "net.fabricmc.", "com.geckolib.", "net.sollevik.", "org.lwjgl.", "host.",
            "org.spongepowered.asm.synthetic."};

    static { registerAsParallelCapable(); }

    public GameClassLoader(ClassLoader parent) { super("game", parent); }

    static boolean owns(String name) {
        if (name.startsWith("host.boot.")) return false;
        for (String prefix : OWNED) if (name.startsWith(prefix)) return true;
        return false;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!owns(name)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] bytes = readClass(name);
                IMixinTransformer transformer = (IMixinTransformer) MixinEnvironment.getCurrentEnvironment().getActiveTransformer();
                bytes = transformer.transformClassBytes(name, name, bytes);
                if (bytes == null) throw new ClassNotFoundException(name);
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    /** The untransformed bytes of a class; for classes Mixin generates there are none. */
    static byte[] readClass(String name) throws ClassNotFoundException {
        try (InputStream in = GameClassLoader.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                if (name.startsWith("org.spongepowered.asm.synthetic.")) return new byte[0];
                throw new ClassNotFoundException(name);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
