/*
 * Fragment whose view is just the inflated common-zone layout, with no further setup.
 */
package es.valrelor.club.presentation.ui.commonzone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import es.valrelor.club.presentation.common.BaseFragment;
import es.valrelor.clubonce.R;

public final class CommonZoneFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.fragment_common_zone, container, false);
        // Fails fast if inflation returns null, keeping the non-null return contract.
        Intrinsics.checkNotNullExpressionValue(v, "inflater.inflate(R.layou…n_zone, container, false)");
        return v;
    }
}
