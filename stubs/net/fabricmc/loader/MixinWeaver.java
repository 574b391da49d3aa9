// Stand-in for Mixin's weaving under Fabric Loader: the stand-in target methods run the mixin handlers.
package net.fabricmc.loader;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class MixinWeaver {
    private record Handler(Class<?> target, List<String> methods, String at, Method method) {
    }

    private static final List<Handler> HANDLERS = new ArrayList<>();
    private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    /** Records the @Inject handlers of a mixin class against the targets of its @Mixin. */
    static void load(String className) throws Exception {
        ClassLoader loader = MixinWeaver.class.getClassLoader();
        ClassNode node = new ClassNode();
        try (InputStream in = loader.getResourceAsStream(className.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        List<Type> targets = new ArrayList<>();
        for (AnnotationNode annotation : node.invisibleAnnotations) {
            if (annotation.desc.equals(Type.getDescriptor(Mixin.class))) {
                targets.addAll((List<Type>) annotation.values.get(annotation.values.indexOf("value") + 1));
            }
        }
        for (Method method : Class.forName(className, false, loader).getDeclaredMethods()) {
            Inject inject = method.getAnnotation(Inject.class);
            if (inject != null) {
                method.setAccessible(true);
                for (Type target : targets) {
                    for (At at : inject.at()) {
                        HANDLERS.add(new Handler(Class.forName(target.getClassName(), false, loader), List.of(inject.method()), at.value(), method));
                    }
                }
            }
        }
    }

    /** Runs the handlers aimed at this point of the calling method; true when one cancelled. */
    public static boolean inject(String at, CallbackInfo callback, Object... args) {
        StackWalker.StackFrame caller = WALKER.walk(frames -> frames.skip(1).findFirst().orElseThrow());
        String method = caller.getMethodName() + caller.getMethodType().toMethodDescriptorString();
        Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
        handlerArgs[args.length] = callback;
        for (Handler handler : HANDLERS) {
            // A method matches only as name plus descriptor, and a point only by At's value with
            // its other fields ignored; Mixin also accepts a bare method name.
            if (handler.target() == caller.getDeclaringClass() && handler.at().equals(at)
                && handler.methods().contains(method) && !callback.isCancelled()) {
                try {
                    // Handlers are called with no receiver, so only static ones run; Mixin merges
                    // a handler into the target class, where an instance handler runs on its
                    // object.
                    handler.method().invoke(null, handlerArgs);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return callback.isCancelled();
    }
}
