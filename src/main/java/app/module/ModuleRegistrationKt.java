package app.module;

import naming.NameResolver;

import registry.Registry;

import kotlin.jvm.internal.Intrinsics;

import di.Module;

import kotlin.reflect.KClass;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class ModuleRegistrationKt {
    /**
     * Adds clazz to the registry's class list and registers the registry under the name resolved
     * from the class, package and module. Returns the same pair for chaining.
     */
    public static final Pair<Module, Registry<?>> registerClass(Pair<Module, ? extends Registry<?>> pair, KClass<?> clazz) {
        Intrinsics.checkNotNullParameter(pair, "<this>");
        Intrinsics.checkNotNullParameter(clazz, "clazz");

        Module module = pair.getFirst();
        Registry<?> registry = pair.getSecond();
        // plus builds a new list and does not remove duplicates, so registering a class twice
        // lists it twice.
        registry.getDefinitions().setClasses(CollectionsKt.plus(registry.getDefinitions().getClasses(), clazz));

        String resolveName = NameResolver.resolveName(clazz, registry.getDefinitions().getPackageName(), registry.getDefinitions().getModuleName());

        module.register(resolveName, registry, true);

        return (Pair<Module, Registry<?>>) (Pair) pair;
    }
}
