/*
 * Groups four address records under fixed roles and exposes them as one list, with value equality
 * and hashing over all four. The constructor rejects a null in any slot, so every field is
 * non-null once built. hashCode relies on that when it calls each field's hashCode without a null
 * guard. getDirections builds a new list on each call in a fixed order (habitual, fiscal,
 * institutional, presencial), and callers reading by index depend on that order.
 */
package es.valrelor.club.domain.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DirectionListModel implements Serializable {

    private final DirectionDataModel habitualDirection;
    private final DirectionDataModel fiscalDirection;
    private final DirectionDataModel institutionalDirection;
    private final DirectionDataModel presencialDirection;

    public DirectionListModel(DirectionDataModel habitualDirection, DirectionDataModel fiscalDirection, DirectionDataModel institutionalDirection, DirectionDataModel presencialDirection) {
        // Each check throws with the parameter name in its message when the argument is null,
        // before any field is assigned.
        Intrinsics.checkNotNullParameter(habitualDirection, "habitualDirection");
        Intrinsics.checkNotNullParameter(fiscalDirection, "fiscalDirection");
        Intrinsics.checkNotNullParameter(institutionalDirection, "institutionalDirection");
        Intrinsics.checkNotNullParameter(presencialDirection, "presencialDirection");
        this.habitualDirection = habitualDirection;
        this.fiscalDirection = fiscalDirection;
        this.institutionalDirection = institutionalDirection;
        this.presencialDirection = presencialDirection;
    }

    public final List<DirectionDataModel> getDirections() {
        // Kotlin's listOf with several elements gives a fixed-size list, so callers cannot add or
        // remove entries; a fresh list is built on every call.
        return CollectionsKt.listOf(habitualDirection, fiscalDirection, institutionalDirection, presencialDirection);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DirectionListModel)) {
            return false;
        }
        DirectionListModel directionListModel = ((DirectionListModel) o);
        // Fields are compared in declaration order and the first mismatch returns false; areEqual
        // treats two nulls as equal, though the constructor never stores null.
        if (!Intrinsics.areEqual(habitualDirection, (directionListModel).habitualDirection)) {
            return false;
        }
        if (!Intrinsics.areEqual(fiscalDirection, (directionListModel).fiscalDirection)) {
            return false;
        }
        if (!Intrinsics.areEqual(institutionalDirection, (directionListModel).institutionalDirection)) {
            return false;
        }
        if (!Intrinsics.areEqual(presencialDirection, (directionListModel).presencialDirection)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A 31-based fold in field order, where int overflow wraps silently; reordering the fields
        // changes every hash value but not equality.
        int result = habitualDirection.hashCode();
        result = 31 * result + fiscalDirection.hashCode();
        result = 31 * result + institutionalDirection.hashCode();
        result = 31 * result + presencialDirection.hashCode();
        return result;
    }

    public String toString() {
        return "DirectionListModel(habitualDirection=" + habitualDirection + ", fiscalDirection=" + fiscalDirection + ", institutionalDirection=" + institutionalDirection + ", presencialDirection=" + presencialDirection + ")";
    }
}
