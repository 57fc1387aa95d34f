/*
 * Launches the app's screens from a Context. Each open method checks its arguments, gets an Intent
 * from the destination activity's own factory (or builds one directly in openActivity), and hands
 * it to startForResult. Every launch goes through startActivityForResult on the context cast to
 * BaseActivity, so callers must pass a BaseActivity. Most methods pass request code -1, which
 * Android treats as a plain start that returns no result. Only the four edit-data methods forward
 * a code chosen by the caller, so the calling activity's onActivityResult can recognise the edit's
 * outcome. The navigator holds no state.
 */
package app.navigation;

import es.valrelor.club.presentation.ui.oncecard.OnceCardActivity;
import es.valrelor.club.presentation.ui.direction.edit.EditDirectionDataActivity;
import es.valrelor.club.presentation.ui.email.edit.EditEmailDataActivity;
import es.valrelor.club.presentation.ui.personal.edit.EditPersonalDataActivity;
import es.valrelor.club.presentation.ui.phone.edit.EditPhoneDataActivity;
import es.valrelor.club.presentation.ui.information.SendDataActivity;
import es.valrelor.club.presentation.ui.information.UpdateDirectionSuccessActivity;
import es.valrelor.club.presentation.ui.information.UpdateEmailSuccessActivity;
import es.valrelor.club.presentation.ui.information.UpdatePhoneSuccessActivity;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import es.valrelor.club.domain.model.DirectionDataModel;
import es.valrelor.club.domain.model.EmailDataModel;
import es.valrelor.club.domain.model.PhoneDataModel;
import es.valrelor.club.domain.model.SectionModel;
import es.valrelor.club.domain.model.UserDataModel;
import es.valrelor.club.presentation.common.BaseActivity;
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioAgreement.BRAgreementContainerActivity;
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.BReconomicContainerActivity;
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioMaterial.BRmaterialContainerActivity;
import es.valrelor.club.presentation.ui.hometabs.HomeTabsActivity;
import es.valrelor.club.presentation.ui.login.LoginActivity;
import es.valrelor.club.presentation.ui.settingPass.SettingPassActivity;
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioAgreement.BRAgreementContainerActivity;
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioMaterial.BRmaterialContainerActivity;
import es.valrelor.club.presentation.ui.whatsnew.WhatsNewActivity;

import java.util.ArrayList;

import es.valrelor.club.presentation.ui.management.employmentExchange.EmploymentExchangeContainerActivity;
import es.valrelor.club.presentation.ui.management.managementAffiliation.MGMAffiliationContainerActivity;
import es.valrelor.club.presentation.ui.management.personalAttention.PersonalAttentionContainerActivity;
import es.valrelor.club.presentation.ui.management.queryrequest.QueryRequestContainerActivity;
import org.jetbrains.annotations.NotNull;

public final class Navigator {

    /**
     * The cast fails with ClassCastException if context is any other Context, such as an
     * application or service context. No result arrives when requestCode is negative.
     */
    private final void startForResult(Context context, int requestCode, Intent intent) {
        ((BaseActivity) context).startActivityForResult(intent, requestCode);
    }

    public final void openOnceCard(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Opened without arguments; the intent factory alone decides what extras, if any, the card
        // screen receives.
        startForResult(context, -1, OnceCardActivity.Companion.newIntent(context));
    }

    public final void openSettingPass(@NotNull Context context, @NotNull String title, @NotNull String url) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(url, "url");
            // Title and url are both required to be non-null and go unchanged to the intent
            // factory.
            startForResult(context, -1, SettingPassActivity.Companion.newIntent(context, title, url));
        }

    public final void openActivity(Context context, @NotNull Class<?> activityDestination) {
        Intrinsics.checkNotNullParameter(activityDestination, "activityDestination");
        // Unlike the other methods, this one accepts a null context and silently ignores the
        // request; only the destination class must be non-null.
        if (context != null) {
            // Builds an explicit Intent with no extras, for destinations that start without
            // arguments.
            startForResult(context, -1, new Intent(context, activityDestination));
        }

    }

    public final void openCaldaVioAgreement(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The three caldaVio screens share this pattern; only the economic one receives the
        // sections list.
        startForResult(context, -1, BRAgreementContainerActivity.Companion.createIntent(context));
    }

    public final void openCaldaVioEconomic(@NotNull Context context, @NotNull ArrayList<SectionModel> sections) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sections, "sections");
        // sections must be non-null and is handed to the factory as given.
        startForResult(context, -1, BReconomicContainerActivity.Companion.createIntent(context, sections));
    }

    public final void openCaldaVioMaterial(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        startForResult(context, -1, BRmaterialContainerActivity.Companion.createIntent(context));
    }

    public final void openEditDirectionData(@NotNull Context context, @NotNull DirectionDataModel directionDataModel, int requestCode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(directionDataModel, "directionDataModel");
        // requestCode is forwarded unchanged; pass a value of 0 or more to get the edited result
        // back in onActivityResult.
        startForResult(context, requestCode, EditDirectionDataActivity.Companion.createIntent(context, directionDataModel));
    }

    public final void openEditEmailData(@NotNull Context context, @NotNull EmailDataModel emailDataModel, int requestCode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(emailDataModel, "emailDataModel");
        // Same contract as the direction edit: the model goes to the intent factory, and
        // requestCode comes back with the result when it is 0 or more.
        startForResult(context, requestCode, EditEmailDataActivity.Companion.createIntent(context, emailDataModel));
    }

    public final void openEditPersonalData(@NotNull Context context, @NotNull UserDataModel user, int requestCode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(user, "user");
        // Uses the activity's IntentFactory rather than a Companion, but follows the same argument
        // and requestCode rules.
        startForResult(context, requestCode, EditPersonalDataActivity.IntentFactory.createIntent(context, user));
    }

    public final void openEditPhoneData(@NotNull Context context, @NotNull PhoneDataModel phoneDataModel, int requestCode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(phoneDataModel, "phoneDataModel");
        // Last of the four edit launches, with the same non-null and requestCode rules as the
        // others.
        startForResult(context, requestCode, EditPhoneDataActivity.Companion.createIntent(context, phoneDataModel));
    }

    public final void openEmploymentExchange(@NotNull Context context, @NotNull ArrayList<SectionModel> sections, @NotNull String title) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sections, "sections");
        Intrinsics.checkNotNullParameter(title, "title");
        // title is required alongside sections and is passed to the factory with them.
        startForResult(context, -1, EmploymentExchangeContainerActivity.Companion.newIntent(context, sections, title));
    }

    public final void openHomeTabs(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Launches the home tabs without closing the current activity; any back-stack handling is
        // left to the caller or the intent factory.
        startForResult(context, -1, HomeTabsActivity.Launcher.createIntent(context));
    }

    public final void openLogin(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Same one-way launch as openHomeTabs, using LoginActivity's factory.
        startForResult(context, -1, LoginActivity.IntentFactory.createIntent(context));
    }

    public final void openManagementAffiliation(@NotNull Context context, @NotNull ArrayList<SectionModel> sections) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sections, "sections");
        // sections is required here too and goes to the affiliation screen's factory.
        startForResult(context, -1, MGMAffiliationContainerActivity.Launcher.createIntent(context, sections));
    }

    public final void openPersonalAttention(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        startForResult(context, -1, PersonalAttentionContainerActivity.Companion.newIntent(context));
    }

    public final void openQueryRequest(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        startForResult(context, -1, QueryRequestContainerActivity.Companion.newIntent(context));
    }

    public final void openSendData(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // This method and the three below it reach their information screens through a static
        // launcher object instead of a Companion, with no arguments beyond the context.
        startForResult(context, -1, SendDataActivity.launcher.createIntent(context));
    }

    public final void openUpdateDirectionSuccess(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        startForResult(context, -1, UpdateDirectionSuccessActivity.launcher.createIntent(context));
    }

    public final void openUpdateEmailSuccess(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        startForResult(context, -1, UpdateEmailSuccessActivity.launcher.createIntent(context));
    }

    public final void openUpdatePhoneSuccess(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        startForResult(context, -1, UpdatePhoneSuccessActivity.launcher.createIntent(context));
    }

    public final void openWhatsNew(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A final launch with no arguments; as with every -1 launch, nothing comes back to
        // onActivityResult.
        startForResult(context, -1, WhatsNewActivity.Companion.newIntent(context));
    }
}
