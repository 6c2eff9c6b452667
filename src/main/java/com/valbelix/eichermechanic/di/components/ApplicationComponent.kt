/*
 * Declares the application-wide Dagger graph, assembled from ApplicationModule and NetworkModule;
 * App builds one instance lazily and keeps it. Android creates activities and fragments itself, so
 * they cannot use constructor injection; instead each screen calls the matching inject overload
 * here, and Dagger fills that object's @Inject fields from the graph. Any dependency with an
 * @Inject constructor, such as DataRepository, can be supplied this way when its own dependencies
 * are in the graph.
 */
package com.valbelix.eichermechanic.di.components

import com.valbelix.eichermechanic.di.modules.ApplicationModule
import com.valbelix.eichermechanic.di.modules.NetworkModule
import com.valbelix.eichermechanic.di.scope.ApplicationScope
import com.valbelix.eichermechanic.ui.components.auth.AuthorizeActivity
import com.valbelix.eichermechanic.ui.components.dreamGift.DreamGiftActivity
import com.valbelix.eichermechanic.ui.components.dreamGiftRedemptionHistory.DreamGiftRedemptionHistoryActivity
import com.valbelix.eichermechanic.ui.components.eglHomeScreen.EGLHomeActivity
import com.valbelix.eichermechanic.ui.components.eglRedemption.EglRedemptionActivity
import com.valbelix.eichermechanic.ui.components.eglRedemptionHistory.EGLRedemptionHistoryActivity
import com.valbelix.eichermechanic.ui.components.eglTransactionHistory.EGLTransactionHistoryActivity
import com.valbelix.eichermechanic.ui.components.egp.EGPActivity
import com.valbelix.eichermechanic.ui.components.egpRedemption.EGPRedmptionActivity
import com.valbelix.eichermechanic.ui.components.egpRedemptionHistory.EGPRedemptionHistoryActivity
import com.valbelix.eichermechanic.ui.components.egpTransactionHistory.EGPTransactionHistoryActivity
import com.valbelix.eichermechanic.ui.components.forgotPassword.ForgotPasswordActivity
import com.valbelix.eichermechanic.ui.components.fragments.childEducation.ChildEductionFragment
import com.valbelix.eichermechanic.ui.components.fragments.childEducationPaymentConfirmation.ChildEducationPaymentConfirmationFragment
import com.valbelix.eichermechanic.ui.components.fragments.childrenMarriage.ChildrenMarriageFragment
import com.valbelix.eichermechanic.ui.components.fragments.childrenMarriagePaymentConfirmation.ChildrenMarriagePaymentConfirmationFragment
import com.valbelix.eichermechanic.ui.components.fragments.dreamDestination.DreamDestinationFragment
import com.valbelix.eichermechanic.ui.components.fragments.dreamDestinationPaymentConfirmation.DreamDestinationPaymentConfirmationFragment
import com.valbelix.eichermechanic.ui.components.fragments.garageRenovation.GarageRenovationFragment
import com.valbelix.eichermechanic.ui.components.fragments.garageRenovationPaymentConfirmation.GarageRenovationPaymentConfirmationFragment
import com.valbelix.eichermechanic.ui.components.fragments.giftTypeSelection.GiftTypeSelectionFragment
import com.valbelix.eichermechanic.ui.components.fragments.hospitalExpenses.HospitalExpensesFragment
import com.valbelix.eichermechanic.ui.components.fragments.hospitalExpensesPaymentConfirmation.HospitalExpensesPaymentConfirmationFragment
import com.valbelix.eichermechanic.ui.components.fragments.tools.ToolsFragment
import com.valbelix.eichermechanic.ui.components.gift.GiftActivity
import com.valbelix.eichermechanic.ui.components.home.HomeActivity
import com.valbelix.eichermechanic.ui.components.logIn.LogInActivity
import com.valbelix.eichermechanic.ui.components.partMaster.PartMasterActivity
import com.valbelix.eichermechanic.ui.components.productMaster.ProductMasterActivity
import com.valbelix.eichermechanic.ui.components.profile.ProfileActivity
import com.valbelix.eichermechanic.ui.components.redemption.RedemptionHistoryActivity
import com.valbelix.eichermechanic.ui.components.scanCode.ScanCodeActivity
import com.valbelix.eichermechanic.ui.components.splash.SplashActivity
import com.valbelix.eichermechanic.ui.components.tdsCertificate.TdsCertificateActivity
import com.valbelix.eichermechanic.ui.components.terms.TermsActivity
import com.valbelix.eichermechanic.ui.components.transaction.TransactionHistoryActivity
import com.valbelix.eichermechanic.ui.components.updateProfile.UpdateProfileActivity
import dagger.Component

@ApplicationScope
@Component(modules = [(ApplicationModule::class), (NetworkModule::class)])
interface ApplicationComponent {

    /**
     * Members injection resolves by the declared parameter type, so each screen needs its own
     * overload; a subclass passed to a parent's overload only gets the parent's fields injected,
     * and a screen without an overload has nothing to call.
     */
    fun inject(splashActivity: SplashActivity)
    fun inject(scanCodeActivity: ScanCodeActivity)
    fun inject(homeActivity: HomeActivity)
    fun inject(transactionHistoryActivity: TransactionHistoryActivity)
    fun inject(logInActivity: LogInActivity)
    fun inject(forgotPasswordActivity: ForgotPasswordActivity)
    fun inject(updateProfileActivity: UpdateProfileActivity)
    fun inject(termsActivity: TermsActivity)
    fun inject(giftActivity: GiftActivity)
    fun inject(tdsCertificateActivity: TdsCertificateActivity)
    fun inject(profileActivity: ProfileActivity)
    fun inject(dreamGiftActivity: DreamGiftActivity)
    fun inject(dreamGiftRedemptionHistoryActivity: DreamGiftRedemptionHistoryActivity)
    /**
     * Fragments follow the same rule: each dream-gift form fragment and its payment-confirmation
     * counterpart has its own overload and must call it itself, since Dagger does not inject them
     * automatically.
     */
    fun inject(dreamDestinationFragment: DreamDestinationFragment)
    fun inject(giftTypeSelectionFragment: GiftTypeSelectionFragment)
    fun inject(garageRenovationFragment: GarageRenovationFragment)
    fun inject(toolsFragment: ToolsFragment)
    fun inject(hospitalExpensesFragment: HospitalExpensesFragment)
    fun inject(childEductionFragment: ChildEductionFragment)
    fun inject(childrenMarriageFragment: ChildrenMarriageFragment)
    fun inject(dreamDestinationPaymentConfirmationFragment: DreamDestinationPaymentConfirmationFragment)
    fun inject(garageRenovationPaymentConfirmationFragment: GarageRenovationPaymentConfirmationFragment)
    fun inject(hospitalExpensesPaymentConfirmationFragment: HospitalExpensesPaymentConfirmationFragment)
    fun inject(childEducationPaymentConfirmationFragment: ChildEducationPaymentConfirmationFragment)
    fun inject(childrenMarriagePaymentConfirmationFragment: ChildrenMarriagePaymentConfirmationFragment)
    /**
     * Dagger ignores the order of these overloads, so new screens can simply be appended at the
     * end.
     */
    fun inject(eglRedemptionActivity: EglRedemptionActivity)
    fun inject(authorizeActivity: AuthorizeActivity)
    fun inject(eglRedemptionHistoryActivity: EGLRedemptionHistoryActivity)
    fun inject(eglTransactionHistoryActivity: EGLTransactionHistoryActivity)
    fun inject(partMasterActivity: PartMasterActivity)
    fun inject(productMasterActivity: ProductMasterActivity)
    fun inject(egpActivity: EGPActivity)
    fun inject(egpRedmptionActivity: EGPRedmptionActivity)
    fun inject(egpTransactionHistoryActivity: EGPTransactionHistoryActivity)
    fun inject(egpRedemptionHistoryActivity: EGPRedemptionHistoryActivity)
    fun inject(eglHomeActivity: EGLHomeActivity)
    /**
     * Removing an overload breaks compilation of any screen still calling it, unless an overload
     * for one of its supertypes exists, in which case only that supertype's fields are injected.
     */
    fun inject(redemptionHistoryActivity: RedemptionHistoryActivity)

}
