/*
 * Builds a Koin module with the given eagerInit flag, lets the declaration callback fill it, and
 * returns it.
 */
package app.module;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.module.Module;

import kotlin.Unit;

public final class ModuleDeclarationKt {
    public static final Module createModule(boolean eagerInit, Function1<? super Module, Unit> moduleDeclaration) {
        Intrinsics.checkNotNullParameter(moduleDeclaration, "moduleDeclaration");
        Module module = new Module(eagerInit);
        moduleDeclaration.invoke(module);
        return module;
    }

    public static Module createModule$default(boolean eagerInit, Function1<? super Module, Unit> moduleDeclaration, int unusedMask, Object unused) {
        // Bit 0 of the mask set means no flag was passed, so eagerInit falls back to false; the
        // last argument is ignored.
        if ((unusedMask & 1) != 0) {
            eagerInit = false;
        }
        return createModule(eagerInit, moduleDeclaration);
    }
}
