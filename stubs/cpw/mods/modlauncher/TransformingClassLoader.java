package cpw.mods.modlauncher;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in for ModLauncher's class loader: child-first for the game's and the mods' classes (those
 * in class path folders), each passed through the Mixin transformer; the JDK, the libraries in jars
 * and the launcher itself come from the parent.
 */
final class TransformingClassLoader extends ClassLoader {
    private final IMixinTransformer transformer;

    TransformingClassLoader(ClassLoader parent, IMixinTransformer transformer) {
        super(parent);
        this.transformer = transformer;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c != null) return c;
            URL url = getParent().getResource(name.replace('.', '/') + ".class");
            if (url == null || !"file".equals(url.getProtocol()) || name.startsWith("cpw.mods.modlauncher.")) {
                return super.loadClass(name, resolve);
            }
            try (InputStream in = url.openStream()) {
                byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }
}
