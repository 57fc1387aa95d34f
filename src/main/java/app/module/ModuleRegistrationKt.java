/*
 * Lets one Koin definition also be resolved by an extra class: the class joins the definition's
 * secondary types, and the module maps its index key to the same factory.
 */
package app.module;

import org.koin.core.instance.InstanceFactory;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.module.Module;

import kotlin.reflect.KClass;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import static org.koin.core.definition.BeanDefinitionKt.indexKey;

public final class ModuleRegistrationKt {
    public static final Pair<Module, InstanceFactory<?>> registerClass(Pair<Module, ? extends InstanceFactory<?>> pair, KClass<?> clazz) {
        Intrinsics.checkNotNullParameter(pair, "<this>");
        Intrinsics.checkNotNullParameter(clazz, "clazz");

        Module module = pair.getFirst();
        InstanceFactory<?> registry = pair.getSecond();
        registry.getBeanDefinition().setSecondaryTypes(CollectionsKt.plus(registry.getBeanDefinition().getSecondaryTypes(), clazz));

        String resolveName = indexKey(clazz, registry.getBeanDefinition().getQualifier(), registry.getBeanDefinition().getScopeQualifier());

        // The true flag lets this mapping replace one already saved under the same key.
        module.saveMapping(resolveName, registry, true);

        // The same pair is handed back so registrations can chain.
        return (Pair<Module, InstanceFactory<?>>) (Pair) pair;
    }
}
