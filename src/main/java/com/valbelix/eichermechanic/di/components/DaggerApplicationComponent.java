/*
 * Builds this app's object graph with Dagger and uses it to give each listed activity and fragment
 * its presenter. The nested Builder collects an ApplicationModule and a NetworkModule, and build()
 * passes both to the private constructor, which calls initialize to set up the eight provider
 * fields. initialize chains them so the repository sits on a remote data source, that on the API
 * service, and that on Retrofit, which rests on Gson and an OkHttp client backed by a cache. Each
 * public inject overload calls a private injectX method, which asks a getX method for a new
 * presenter and its use cases and stores it on the target through that type's members injector.
 * The provider fields are the only state; they are set once during construction and read by every
 * getter afterwards.
 */
package com.valbelix.eichermechanic.di.components;

import android.content.Context;

import com.google.gson.Gson;
import com.valbelix.eichermechanic.data.DataRepository;
import com.valbelix.eichermechanic.di.modules.ApplicationModule;
import com.valbelix.eichermechanic.di.modules.ApplicationModule_ProviderDataRepositoryFactory;
import com.valbelix.eichermechanic.di.modules.ApplicationModule_ProvidesApplicationContextFactory;
import com.valbelix.eichermechanic.di.modules.NetworkModule;
import com.valbelix.eichermechanic.di.modules.NetworkModule_ProvideApiServiceFactory;
import com.valbelix.eichermechanic.di.modules.NetworkModule_ProvideGsonFactory;
import com.valbelix.eichermechanic.di.modules.NetworkModule_ProvideOkHttpCacheFactory;
import com.valbelix.eichermechanic.di.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.valbelix.eichermechanic.di.modules.NetworkModule_ProvideRetrofitFactory;
import com.valbelix.eichermechanic.domain.AuthenticateUserCaseCase;
import com.valbelix.eichermechanic.domain.CaptureSaleCase;
import com.valbelix.eichermechanic.domain.DreamGiftChildEductionUseCase;
import com.valbelix.eichermechanic.domain.DreamGiftChildMarriageUseCase;
import com.valbelix.eichermechanic.domain.DreamGiftDreamDestinationUseCase;
import com.valbelix.eichermechanic.domain.DreamGiftGarageRenovationUseCase;
import com.valbelix.eichermechanic.domain.DreamGiftHospitalExpensesUseCase;
import com.valbelix.eichermechanic.domain.DreamGiftPaymentConfirmationUseCase;
import com.valbelix.eichermechanic.domain.DreamGiftRedemptionUseCase;
import com.valbelix.eichermechanic.domain.DreamGiftToolsUseCase;
import com.valbelix.eichermechanic.domain.GftListUseCase;
import com.valbelix.eichermechanic.domain.ReLoginUseCase;
import com.valbelix.eichermechanic.domain.RedemptionListUseCase;
import com.valbelix.eichermechanic.domain.SendOTPUseCase;
import com.valbelix.eichermechanic.domain.TransactionHistoryUseCase;
import com.valbelix.eichermechanic.domain.UpdateProfileUseCase;
import com.valbelix.eichermechanic.domain.VerifyOTPUseCase;
import com.valbelix.eichermechanic.remote.ApiService;
import com.valbelix.eichermechanic.remote.RemoteDataSource;
import com.valbelix.eichermechanic.remote.RemoteDataSource_Factory;
import com.valbelix.eichermechanic.ui.components.auth.AuthorizeActivity;
import com.valbelix.eichermechanic.ui.components.auth.AuthorizeActivity_MembersInjector;
import com.valbelix.eichermechanic.ui.components.auth.AuthorizePresenter;
import com.valbelix.eichermechanic.ui.components.dreamGift.DreamGiftActivity;
import com.valbelix.eichermechanic.ui.components.dreamGift.DreamGiftActivity_MembersInjector;
import com.valbelix.eichermechanic.ui.components.dreamGift.DreamGiftPresenter;
import com.valbelix.eichermechanic.ui.components.dreamGiftRedemptionHistory.DreamGiftRedemptionHistoryActivity;
import com.valbelix.eichermechanic.ui.components.dreamGiftRedemptionHistory.DreamGiftRedemptionHistoryActivity_MembersInjector;
import com.valbelix.eichermechanic.ui.components.dreamGiftRedemptionHistory.DreamGiftRedemptionHistoryPresenter;
import com.valbelix.eichermechanic.ui.components.eglHomeScreen.EGLHomeActivity;
import com.valbelix.eichermechanic.ui.components.eglHomeScreen.EGLHomeActivity_MembersInjector;
import com.valbelix.eichermechanic.ui.components.eglHomeScreen.EGLHomePresenter;
import com.valbelix.eichermechanic.ui.components.eglRedemption.EglRedemptionActivity;
import com.valbelix.eichermechanic.ui.components.eglRedemption.EglRedemptionActivity_MembersInjector;
import com.valbelix.eichermechanic.ui.components.eglRedemption.EglRedemptionPresenter;
import com.valbelix.eichermechanic.ui.components.eglRedemptionHistory.EGLRedemptionHistoryActivity;
import com.valbelix.eichermechanic.ui.components.eglRedemptionHistory.EGLRedemptionHistoryActivity_MembersInjector;
import com.valbelix.eichermechanic.ui.components.eglRedemptionHistory.EGLRedemptionHistoryPresenter;
import com.valbelix.eichermechanic.ui.components.eglTransactionHistory.EGLTransactionHistoryActivity;
import com.valbelix.eichermechanic.ui.components.eglTransactionHistory.EGLTransactionHistoryActivity_MembersInjector;
import com.valbelix.eichermechanic.ui.components.eglTransactionHistory.EGLTransactionHistoryPresenter;
import com.valbelix.eichermechanic.ui.components.egp.EGPActivity;
import com.valbelix.eichermechanic.ui.components.egp.EGPActivity_MembersInjector;
import com.valbelix.eichermechanic.ui.components.egp.EGPPresenter;
import com.valbelix.eichermechanic.ui.components.egpRedemption.EGPRedemptionPresenter;
import com.valbelix.eichermechanic.ui.components.egpRedemption.EGPRedmptionActivity;
import com.valbelix.eichermechanic.ui.components.egpRedemption.EGPRedmptionActivity_MembersInjector;
import com.valbelix.eichermechanic.ui.components.egpRedemptionHistory.EGPRedemptionHistoryActivity;
import com.valbelix.eichermechanic.ui.components.egpRedemptionHistory.EGPRedemptionHistoryActivity_MembersInjector;
import com.valbelix.eichermechanic.ui.components.egpRedemptionHistory.EGPRedemptionHistoryPresenter;
import com.valbelix.eichermechanic.ui.components.egpTransactionHistory.EGPTransactionHistoryActivity;
import com.valbelix.eichermechanic.ui.components.egpTransactionHistory.EGPTransactionHistoryActivity_MembersInjector;
import com.valbelix.eichermechanic.ui.components.egpTransactionHistory.EGPTransactionHistoryPresenter;
import com.valbelix.eichermechanic.ui.components.forgotPassword.ForgotPasswordActivity;
import com.valbelix.eichermechanic.ui.components.forgotPassword.ForgotPasswordActivity_MembersInjector;
import com.valbelix.eichermechanic.ui.components.forgotPassword.ForgotPasswordPresenter;
import com.valbelix.eichermechanic.ui.components.fragments.childEducation.ChildEducationPresenter;
import com.valbelix.eichermechanic.ui.components.fragments.childEducation.ChildEductionFragment;
import com.valbelix.eichermechanic.ui.components.fragments.childEducation.ChildEductionFragment_MembersInjector;
import com.valbelix.eichermechanic.ui.components.fragments.childEducationPaymentConfirmation.ChildEducationPaymentConfirmationFragment;
import com.valbelix.eichermechanic.ui.components.fragments.childEducationPaymentConfirmation.ChildEducationPaymentConfirmationFragment_MembersInjector;
import com.valbelix.eichermechanic.ui.components.fragments.childEducationPaymentConfirmation.ChildEducationPaymentConfirmationPresenter;
import com.valbelix.eichermechanic.ui.components.fragments.childrenMarriage.ChildrenMarriageFragment;
import com.valbelix.eichermechanic.ui.components.fragments.childrenMarriage.ChildrenMarriageFragment_MembersInjector;
import com.valbelix.eichermechanic.ui.components.fragments.childrenMarriage.ChildrenMarriagePresenter;
import com.valbelix.eichermechanic.ui.components.fragments.childrenMarriagePaymentConfirmation.ChildrenMarriagePaymentConfirmationFragment;
import com.valbelix.eichermechanic.ui.components.fragments.childrenMarriagePaymentConfirmation.ChildrenMarriagePaymentConfirmationFragment_MembersInjector;
import com.valbelix.eichermechanic.ui.components.fragments.childrenMarriagePaymentConfirmation.ChildrenMarriagePaymentConfirmationPresenter;
import com.valbelix.eichermechanic.ui.components.fragments.dreamDestination.DreamDestinationFragment;
import com.valbelix.eichermechanic.ui.components.fragments.dreamDestination.DreamDestinationFragment_MembersInjector;
import com.valbelix.eichermechanic.ui.components.fragments.dreamDestination.DreamDestinationPresenter;
import com.valbelix.eichermechanic.ui.components.fragments.dreamDestinationPaymentConfirmation.DreamDestinationPaymentConfirmationFragment;
import com.valbelix.eichermechanic.ui.components.fragments.dreamDestinationPaymentConfirmation.DreamDestinationPaymentConfirmationFragment_MembersInjector;
import com.valbelix.eichermechanic.ui.components.fragments.dreamDestinationPaymentConfirmation.DreamDestinationPaymentConfirmationPresenter;
import com.valbelix.eichermechanic.ui.components.fragments.garageRenovation.GarageRenovationFragment;
import com.valbelix.eichermechanic.ui.components.fragments.garageRenovation.GarageRenovationFragment_MembersInjector;
import com.valbelix.eichermechanic.ui.components.fragments.garageRenovation.GarageRenovationPresenter;
import com.valbelix.eichermechanic.ui.components.fragments.garageRenovationPaymentConfirmation.GarageRenovationPaymentConfirmationFragment;
import com.valbelix.eichermechanic.ui.components.fragments.garageRenovationPaymentConfirmation.GarageRenovationPaymentConfirmationFragment_MembersInjector;
import com.valbelix.eichermechanic.ui.components.fragments.garageRenovationPaymentConfirmation.GarageRenovationPaymentConfirmationPresenter;
import com.valbelix.eichermechanic.ui.components.fragments.giftTypeSelection.GiftTypeSelectionFragment;
import com.valbelix.eichermechanic.ui.components.fragments.giftTypeSelection.GiftTypeSelectionFragment_MembersInjector;
import com.valbelix.eichermechanic.ui.components.fragments.giftTypeSelection.GiftTypeSelectionPresenter;
import com.valbelix.eichermechanic.ui.components.fragments.hospitalExpenses.HospitalExpensesFragment;
import com.valbelix.eichermechanic.ui.components.fragments.hospitalExpenses.HospitalExpensesFragment_MembersInjector;
import com.valbelix.eichermechanic.ui.components.fragments.hospitalExpenses.HospitalExpensesPresenter;
import com.valbelix.eichermechanic.ui.components.fragments.hospitalExpensesPaymentConfirmation.HospitalExpensesPaymentConfirmationFragment;
import com.valbelix.eichermechanic.ui.components.fragments.hospitalExpensesPaymentConfirmation.HospitalExpensesPaymentConfirmationFragment_MembersInjector;
import com.valbelix.eichermechanic.ui.components.fragments.hospitalExpensesPaymentConfirmation.HospitalExpensesPaymentConfirmationPresenter;
import com.valbelix.eichermechanic.ui.components.fragments.tools.ToolsFragment;
import com.valbelix.eichermechanic.ui.components.fragments.tools.ToolsFragment_MembersInjector;
import com.valbelix.eichermechanic.ui.components.fragments.tools.ToolsPresenter;
import com.valbelix.eichermechanic.ui.components.gift.GiftActivity;
import com.valbelix.eichermechanic.ui.components.gift.GiftActivity_MembersInjector;
import com.valbelix.eichermechanic.ui.components.gift.GiftPresenter;
import com.valbelix.eichermechanic.ui.components.home.HomeActivity;
import com.valbelix.eichermechanic.ui.components.home.HomeActivity_MembersInjector;
import com.valbelix.eichermechanic.ui.components.home.HomePresenter;
import com.valbelix.eichermechanic.ui.components.logIn.LogInActivity;
import com.valbelix.eichermechanic.ui.components.logIn.LogInActivity_MembersInjector;
import com.valbelix.eichermechanic.ui.components.logIn.LogInPresenter;
import com.valbelix.eichermechanic.ui.components.partMaster.PartMasterActivity;
import com.valbelix.eichermechanic.ui.components.partMaster.PartMasterActivity_MembersInjector;
import com.valbelix.eichermechanic.ui.components.partMaster.PartMasterPresenter;
import com.valbelix.eichermechanic.ui.components.productMaster.ProductMasterActivity;
import com.valbelix.eichermechanic.ui.components.productMaster.ProductMasterActivity_MembersInjector;
import com.valbelix.eichermechanic.ui.components.productMaster.ProductMasterPresenter;
import com.valbelix.eichermechanic.ui.components.profile.ProfileActivity;
import com.valbelix.eichermechanic.ui.components.profile.ProfileActivity_MembersInjector;
import com.valbelix.eichermechanic.ui.components.profile.ProfilePresenter;
import com.valbelix.eichermechanic.ui.components.redemption.RedemptionHistoryActivity;
import com.valbelix.eichermechanic.ui.components.redemption.RedemptionHistoryActivity_MembersInjector;
import com.valbelix.eichermechanic.ui.components.redemption.RedemptionHistoryPresenter;
import com.valbelix.eichermechanic.ui.components.scanCode.ScanCodeActivity;
import com.valbelix.eichermechanic.ui.components.scanCode.ScanCodeActivity_MembersInjector;
import com.valbelix.eichermechanic.ui.components.scanCode.ScanCodePresenter;
import com.valbelix.eichermechanic.ui.components.splash.SplashActivity;
import com.valbelix.eichermechanic.ui.components.splash.SplashActivity_MembersInjector;
import com.valbelix.eichermechanic.ui.components.splash.SplashPresenter;
import com.valbelix.eichermechanic.ui.components.tdsCertificate.TdsCertificateActivity;
import com.valbelix.eichermechanic.ui.components.tdsCertificate.TdsCertificateActivity_MembersInjector;
import com.valbelix.eichermechanic.ui.components.tdsCertificate.TdsCertificatePresenter;
import com.valbelix.eichermechanic.ui.components.terms.TermsActivity;
import com.valbelix.eichermechanic.ui.components.terms.TermsActivity_MembersInjector;
import com.valbelix.eichermechanic.ui.components.terms.TermsPresenter;
import com.valbelix.eichermechanic.ui.components.transaction.TransactionHistoryActivity;
import com.valbelix.eichermechanic.ui.components.transaction.TransactionHistoryActivity_MembersInjector;
import com.valbelix.eichermechanic.ui.components.transaction.TransactionHistoryPresenter;
import com.valbelix.eichermechanic.ui.components.updateProfile.UpdateProfileActivity;
import com.valbelix.eichermechanic.ui.components.updateProfile.UpdateProfileActivity_MembersInjector;
import com.valbelix.eichermechanic.ui.components.updateProfile.UpdateProfilePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Wrapped in DoubleCheck, so the module is asked for the Context only once and every later get()
   * returns that same object. Most presenters below receive it as their first constructor
   * argument.
   */
  private Provider<Context> providesApplicationContextProvider;

  /**
   * Memoized Gson instance; within this class it is read only by the Retrofit provider built in
   * initialize.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Memoized OkHttp Cache; its only consumer here is the OkHttp client provider.
   */
  private Provider<Cache> provideOkHttpCacheProvider;

  /**
   * Memoized OkHttpClient, built on the cache provider and consumed only by the Retrofit provider.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Memoized Retrofit instance combining the Gson and OkHttp providers; read only by the
   * ApiService provider.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Memoized ApiService created from Retrofit; it feeds the RemoteDataSource factory.
   */
  private Provider<ApiService> provideApiServiceProvider;

  /**
   * Unlike its neighbours this provider is not wrapped in DoubleCheck, so each get() may build a
   * new RemoteDataSource. Its only reader in this class is the repository provider, which is
   * memoized, so in practice one data source ends up inside the single repository.
   */
  private Provider<RemoteDataSource> remoteDataSourceProvider;

  /**
   * Memoized DataRepository. Every use case built in this class takes its value from here, so all
   * of them share one repository and, through it, one network stack.
   */
  private Provider<DataRepository> providerDataRepositoryProvider;

  /**
   * Only Builder.build calls this, after it has checked both modules. initialize must finish
   * before any inject call, because every getter dereferences the provider fields and would throw
   * NullPointerException if they were still null.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam, NetworkModule networkModuleParam) {

    initialize(applicationModuleParam, networkModuleParam);
  }

  /**
   * Entry point for creating the component. Both module setters must be called before build(), or
   * build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new ReLoginUseCase on every call, all of them wrapping the shared repository.
   * HomePresenter, DreamGiftPresenter, EGLHomePresenter, EGPPresenter, EglRedemptionPresenter and
   * TdsCertificatePresenter each get their own copy.
   */
  private ReLoginUseCase getReLoginUseCase() {
    return new ReLoginUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * The context is passed first and the re-login use case second, matching the presenter's
   * constructor.
   */
  private HomePresenter getHomePresenter() {
    return new HomePresenter(providesApplicationContextProvider.get(), getReLoginUseCase());
  }

  /**
   * New gift-list use case per call, backed by the shared repository.
   */
  private GftListUseCase getGftListUseCase() {
    return new GftListUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * This presenter is built without the Context, only with the gift-list use case.
   */
  private GiftPresenter getGiftPresenter() {
    return new GiftPresenter(getGftListUseCase());
  }

  /**
   * Needs only the Context, so creating it never calls the repository provider. Because
   * DoubleCheck builds lazily, showing only this screen leaves the network stack unbuilt.
   */
  private TermsPresenter getTermsPresenter() {
    return new TermsPresenter(providesApplicationContextProvider.get());
  }

  /**
   * Authentication use case; LogInPresenter and AuthorizePresenter each receive their own instance
   * over the same repository.
   */
  private AuthenticateUserCaseCase getAuthenticateUserCaseCase() {
    return new AuthenticateUserCaseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Gets the Context plus a new authentication use case; shares the use case type with
   * AuthorizePresenter but not the instance.
   */
  private LogInPresenter getLogInPresenter() {
    return new LogInPresenter(providesApplicationContextProvider.get(), getAuthenticateUserCaseCase());
  }

  /**
   * Context-only presenter. Like the terms presenter, it never triggers creation of the repository
   * or the HTTP client.
   */
  private SplashPresenter getSplashPresenter() {
    return new SplashPresenter(providesApplicationContextProvider.get());
  }

  /**
   * New CaptureSaleCase per call over the shared repository; its only consumer here is
   * ScanCodePresenter.
   */
  private CaptureSaleCase getCaptureSaleCase() {
    return new CaptureSaleCase(providerDataRepositoryProvider.get());
  }

  /**
   * The first call anywhere to providerDataRepositoryProvider.get() triggers the whole chain:
   * repository, then remote data source, ApiService, Retrofit, Gson, OkHttp client and cache.
   * Later calls, here or in any other getter, return the stored repository.
   */
  private ScanCodePresenter getScanCodePresenter() {
    return new ScanCodePresenter(providesApplicationContextProvider.get(), getCaptureSaleCase());
  }

  /**
   * OTP-sending use case; used only by the forgot-password flow below.
   */
  private SendOTPUseCase getSendOTPUseCase() {
    return new SendOTPUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * OTP-verifying use case; also consumed only by the forgot-password presenter.
   */
  private VerifyOTPUseCase getVerifyOTPUseCase() {
    return new VerifyOTPUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Takes two use cases in a fixed order, send then verify; both wrap the same repository
   * instance, so the two steps of the flow hit the same data layer.
   */
  private ForgotPasswordPresenter getForgotPasswordPresenter() {
    return new ForgotPasswordPresenter(providesApplicationContextProvider.get(), getSendOTPUseCase(), getVerifyOTPUseCase());
  }

  /**
   * This is reused by the redemption, EGL and EGP redemption history presenters and by
   * EglRedemptionPresenter.
   * Each caller receives a separate instance.
   */
  private RedemptionListUseCase getRedemptionListUseCase() {
    return new RedemptionListUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Each call builds a new RedemptionListUseCase through getRedemptionListUseCase, so this
   * presenter does not share its use case object with the other redemption screens.
   */
  private EGLRedemptionHistoryPresenter getEGLRedemptionHistoryPresenter() {
    return new EGLRedemptionHistoryPresenter(providesApplicationContextProvider.get(), getRedemptionListUseCase());
  }

  /**
   * Same construction as the EGL history presenter: Context plus its own redemption-list use case.
   */
  private RedemptionHistoryPresenter getRedemptionHistoryPresenter() {
    return new RedemptionHistoryPresenter(providesApplicationContextProvider.get(), getRedemptionListUseCase());
  }

  /**
   * New transaction-history use case per call; consumed by TransactionHistoryPresenter,
   * EGPTransactionHistoryPresenter and EGLTransactionHistoryPresenter.
   */
  private TransactionHistoryUseCase getTransactionHistoryUseCase() {
    return new TransactionHistoryUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Context first, then a fresh transaction-history use case.
   */
  private TransactionHistoryPresenter getTransactionHistoryPresenter() {
    return new TransactionHistoryPresenter(providesApplicationContextProvider.get(), getTransactionHistoryUseCase());
  }

  /**
   * Same dependencies as LogInPresenter (Context plus authentication use case), each call with new
   * objects.
   */
  private AuthorizePresenter getAuthorizePresenter() {
    return new AuthorizePresenter(providesApplicationContextProvider.get(), getAuthenticateUserCaseCase());
  }

  /**
   * Uses the re-login use case rather than a dream-gift use case; the category-specific use cases
   * are given to the fragment presenters below.
   */
  private DreamGiftPresenter getDreamGiftPresenter() {
    return new DreamGiftPresenter(providesApplicationContextProvider.get(), getReLoginUseCase());
  }

  /**
   * Use case for the child-education form; the name is used as declared.
   */
  private DreamGiftChildEductionUseCase getDreamGiftChildEductionUseCase() {
    return new DreamGiftChildEductionUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Child-education form presenter: Context plus its own child-education use case.
   */
  private ChildEducationPresenter getChildEducationPresenter() {
    return new ChildEducationPresenter(providesApplicationContextProvider.get(), getDreamGiftChildEductionUseCase());
  }

  /**
   * One use case type serves all five payment-confirmation presenters (child education, children
   * marriage, hospital expenses, garage renovation, dream destination), but each call creates a
   * separate instance.
   */
  private DreamGiftPaymentConfirmationUseCase getDreamGiftPaymentConfirmationUseCase() {
    return new DreamGiftPaymentConfirmationUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Confirmation presenter for child education; it gets a fresh payment-confirmation use case, not
   * the one held by any other confirmation screen.
   */
  private ChildEducationPaymentConfirmationPresenter getChildEducationPaymentConfirmationPresenter() {
    return new ChildEducationPaymentConfirmationPresenter(providesApplicationContextProvider.get(), getDreamGiftPaymentConfirmationUseCase());
  }

  /**
   * Use case backing the children-marriage form fragment.
   */
  private DreamGiftChildMarriageUseCase getDreamGiftChildMarriageUseCase() {
    return new DreamGiftChildMarriageUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Context plus a new children-marriage use case.
   */
  private ChildrenMarriagePresenter getChildrenMarriagePresenter() {
    return new ChildrenMarriagePresenter(providesApplicationContextProvider.get(), getDreamGiftChildMarriageUseCase());
  }

  /**
   * Confirmation step for children marriage; built like the other four confirmation presenters.
   */
  private ChildrenMarriagePaymentConfirmationPresenter getChildrenMarriagePaymentConfirmationPresenter() {
    return new ChildrenMarriagePaymentConfirmationPresenter(providesApplicationContextProvider.get(),getDreamGiftPaymentConfirmationUseCase());
  }

  /**
   * Use case backing the hospital-expenses form fragment.
   */
  private DreamGiftHospitalExpensesUseCase getDreamGiftHospitalExpensesUseCase() {
    return new DreamGiftHospitalExpensesUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Context plus a new hospital-expenses use case.
   */
  private HospitalExpensesPresenter getHospitalExpensesPresenter() {
    return new HospitalExpensesPresenter(providesApplicationContextProvider.get(),getDreamGiftHospitalExpensesUseCase());
  }

  /**
   * Confirmation step for hospital expenses, again with its own payment-confirmation use case.
   */
  private HospitalExpensesPaymentConfirmationPresenter getHospitalExpensesPaymentConfirmationPresenter() {
    return new HospitalExpensesPaymentConfirmationPresenter(providesApplicationContextProvider.get(), getDreamGiftPaymentConfirmationUseCase());
  }

  /**
   * Use case backing the garage-renovation form fragment.
   */
  private DreamGiftGarageRenovationUseCase getDreamGiftGarageRenovationUseCase() {
    return new DreamGiftGarageRenovationUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Context plus a new garage-renovation use case.
   */
  private GarageRenovationPresenter getGarageRenovationPresenter() {
    return new GarageRenovationPresenter(providesApplicationContextProvider.get(), getDreamGiftGarageRenovationUseCase());
  }

  /**
   * Confirmation step for garage renovation.
   */
  private GarageRenovationPaymentConfirmationPresenter getGarageRenovationPaymentConfirmationPresenter() {
    return new GarageRenovationPaymentConfirmationPresenter(providesApplicationContextProvider.get(), getDreamGiftPaymentConfirmationUseCase());
  }

  /**
   * Use case backing the dream-destination form fragment.
   */
  private DreamGiftDreamDestinationUseCase getDreamGiftDreamDestinationUseCase() {
    return new DreamGiftDreamDestinationUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Context plus a new dream-destination use case.
   */
  private DreamDestinationPresenter getDreamDestinationPresenter() {
    return new DreamDestinationPresenter(providesApplicationContextProvider.get(), getDreamGiftDreamDestinationUseCase());
  }

  /**
   * Confirmation step for dream destination, the last of the five that share the
   * payment-confirmation use case type.
   */
  private DreamDestinationPaymentConfirmationPresenter getDreamDestinationPaymentConfirmationPresenter() {
    return new DreamDestinationPaymentConfirmationPresenter(providesApplicationContextProvider.get(), getDreamGiftPaymentConfirmationUseCase());
  }

  /**
   * Use case for the tools fragment; unlike the other categories, no confirmation presenter is
   * wired for tools in this class.
   */
  private DreamGiftToolsUseCase getDreamGiftToolsUseCase() {
    return new DreamGiftToolsUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Context plus a new tools use case.
   */
  private ToolsPresenter getToolsPresenter() {
    return new ToolsPresenter(providesApplicationContextProvider.get(), getDreamGiftToolsUseCase());
  }

  /**
   * Dream-gift redemption use case; both the gift-type selection presenter and the dream-gift
   * redemption history presenter receive separate instances of it.
   */
  private DreamGiftRedemptionUseCase getDreamGiftRedemptionUseCase() {
    return new DreamGiftRedemptionUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * The selection screen and the dream-gift history screen depend on the same use case type.
   */
  private GiftTypeSelectionPresenter getGiftTypeSelectionPresenter() {
    return new GiftTypeSelectionPresenter(providesApplicationContextProvider.get(), getDreamGiftRedemptionUseCase());
  }

  /**
   * Context plus a new dream-gift redemption use case.
   */
  private DreamGiftRedemptionHistoryPresenter getDreamGiftRedemptionHistoryPresenter() {
    return new DreamGiftRedemptionHistoryPresenter(providesApplicationContextProvider.get(), getDreamGiftRedemptionUseCase());
  }

  /**
   * Profile-update use case over the shared repository.
   */
  private UpdateProfileUseCase getUpdateProfileUseCase() {
    return new UpdateProfileUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Context plus a new profile-update use case.
   */
  private UpdateProfilePresenter getUpdateProfilePresenter() {
    return new UpdateProfilePresenter(providesApplicationContextProvider.get(), getUpdateProfileUseCase());
  }

  /**
   * Built the same way as HomePresenter: Context and a new re-login use case.
   */
  private EGLHomePresenter getEGLHomePresenter() {
    return new EGLHomePresenter(providesApplicationContextProvider.get(), getReLoginUseCase());
  }

  /**
   * Same dependency shape as the EGL home presenter.
   */
  private EGPPresenter getEGPPresenter() {
    return new EGPPresenter(providesApplicationContextProvider.get(), getReLoginUseCase());
  }

  /**
   * Context-only presenter with no use case, so it does not touch the repository chain.
   */
  private EGPRedemptionPresenter getEGPRedemptionPresenter() {
    return new EGPRedemptionPresenter(providesApplicationContextProvider.get());
  }

  /**
   * Third consumer of getRedemptionListUseCase, with its own instance.
   */
  private EGPRedemptionHistoryPresenter getEGPRedemptionHistoryPresenter() {
    return new EGPRedemptionHistoryPresenter(providesApplicationContextProvider.get(), getRedemptionListUseCase());
  }

  /**
   * Transaction history for the EGP screen; same construction as the other two history presenters.
   */
  private EGPTransactionHistoryPresenter getEGPTransactionHistoryPresenter() {
    return new EGPTransactionHistoryPresenter(providesApplicationContextProvider.get(), getTransactionHistoryUseCase());
  }

  /**
   * Transaction history for the EGL screen; its use case object is separate from the EGP one.
   */
  private EGLTransactionHistoryPresenter getEGLTransactionHistoryPresenter() {
    return new EGLTransactionHistoryPresenter(providesApplicationContextProvider.get(), getTransactionHistoryUseCase());
  }

  /**
   * The only presenter here given two different use cases from separate groups: a redemption list
   * and a re-login use case, in that order, each new but both on the shared repository.
   */
  private EglRedemptionPresenter getEglRedemptionPresenter() {
    return new EglRedemptionPresenter(providesApplicationContextProvider.get(), getRedemptionListUseCase(), getReLoginUseCase());
  }

  /**
   * Context plus a new re-login use case.
   */
  private TdsCertificatePresenter getTdsCertificatePresenter() {
    return new TdsCertificatePresenter(providesApplicationContextProvider.get(), getReLoginUseCase());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam,
      final NetworkModule networkModuleParam) {
    // Order matters here. Each factory captures the provider fields passed to create() at that
    // moment, so a provider must be assigned before any line that passes it on. Swapping the cache
    // and client lines, for example, would hand a null cache provider to the client factory. No
    // objects are built in this method; DoubleCheck defers each one to its first get().
    this.providesApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvidesApplicationContextFactory.create(applicationModuleParam));
    this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam));
    this.provideOkHttpCacheProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpCacheFactory.create(networkModuleParam));
    // The client factory receives the memoized cache provider, so every client request made
    // through it shares one Cache.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideOkHttpCacheProvider));
    // Retrofit depends on both Gson and the client, so both of those fields must already be set
    // when this line runs.
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideGsonProvider, provideOkHttpClientProvider));
    this.provideApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideApiServiceFactory.create(networkModuleParam, provideRetrofitProvider));
    // Left unmemoized, unlike the other providers.
    this.remoteDataSourceProvider = RemoteDataSource_Factory.create(provideApiServiceProvider);
    // The repository is the last link and is read by every use-case getter.
    this.providerDataRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProviderDataRepositoryFactory.create(applicationModuleParam, remoteDataSourceProvider));
  }

  /**
   * Java picks the overload from the argument's compile-time type. Each overload calls its private
   * injector, which sets a new presenter on the instance.
   */
  @Override
  public void inject(HomeActivity homeActivityParam) {
    injectHomeActivity(homeActivityParam);
  }

  @Override
  public void inject(GiftActivity giftActivityParam) {
    injectGiftActivity(giftActivityParam);
  }

  @Override
  public void inject(TermsActivity termsActivity) {
    injectTermsActivity(termsActivity);
  }

  @Override
  public void inject(LogInActivity logInActivity) {
    injectLogInActivity(logInActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  /**
   * This target's presenter is created inline with no Context and no use case, not through a
   * getter.
   */
  @Override
  public void inject(ProfileActivity profileActivity) {
    injectProfileActivity(profileActivity);
  }

  @Override
  public void inject(ScanCodeActivity scanCodeActivity) {
    injectScanCodeActivity(scanCodeActivity);
  }

  /**
   * Also receives a no-argument presenter created inline.
   */
  @Override
  public void inject(PartMasterActivity partMasterActivity) {
    injectPartMasterActivity(partMasterActivity);
  }

  /**
   * Third target whose presenter needs no dependencies from this graph.
   */
  @Override
  public void inject(ProductMasterActivity productMasterActivity) {
    injectProductMasterActivity(productMasterActivity);
  }

  @Override
  public void inject(ForgotPasswordActivity forgotPasswordActivity) {
    injectForgotPasswordActivity(forgotPasswordActivity);
  }

  @Override
  public void inject(EGLRedemptionHistoryActivity eglRedemptionHistoryActivity) {
    injectEGLRedemptionHistoryActivity(eglRedemptionHistoryActivity);
  }

  @Override
  public void inject(TransactionHistoryActivity transactionHistoryActivity) {
    injectTransactionHistoryActivity(transactionHistoryActivity);
  }

  @Override
  public void inject(AuthorizeActivity authorizeActivity) {
    injectAuthorizeActivity(authorizeActivity);
  }

  @Override
  public void inject(DreamGiftActivity dreamGiftActivity) {
    injectDreamGiftActivity(dreamGiftActivity);
  }

  @Override
  public void inject(ChildEductionFragment childEductionFragment) {
    injectChildEductionFragment(childEductionFragment);
  }

  @Override
  public void inject(ChildEducationPaymentConfirmationFragment childEducationPaymentConfirmationFragment) {
    injectChildEducationPaymentConfirmationFragment(childEducationPaymentConfirmationFragment);
  }

  @Override
  public void inject(ChildrenMarriageFragment childrenMarriageFragment) {
    injectChildrenMarriageFragment(childrenMarriageFragment);
  }

  @Override
  public void inject(ChildrenMarriagePaymentConfirmationFragment childrenMarriagePaymentConfirmationFragment) {
    injectChildrenMarriagePaymentConfirmationFragment(childrenMarriagePaymentConfirmationFragment);
  }

  @Override
  public void inject(HospitalExpensesFragment hospitalExpensesFragment) {
    injectHospitalExpensesFragment(hospitalExpensesFragment);
  }

  @Override
  public void inject(HospitalExpensesPaymentConfirmationFragment hospitalExpensesPaymentConfirmation) {
    injectHospitalExpensesPaymentConfirmationFragment(hospitalExpensesPaymentConfirmation);
  }

  @Override
  public void inject(GarageRenovationFragment garageRenovationFragment) {
    injectGarageRenovationFragment(garageRenovationFragment);
  }

  @Override
  public void inject(GarageRenovationPaymentConfirmationFragment garageRenovationPaymentConfirmationFragment) {
    injectGarageRenovationPaymentConfirmationFragment(garageRenovationPaymentConfirmationFragment);
  }

  @Override
  public void inject(DreamDestinationFragment dreamDestinationFragment) {
    injectDreamDestinationFragment(dreamDestinationFragment);
  }

  @Override
  public void inject(DreamDestinationPaymentConfirmationFragment dreamDestinationPaymentConfirmationFragment) {
    injectDreamDestinationPaymentConfirmationFragment(dreamDestinationPaymentConfirmationFragment);
  }

  @Override
  public void inject(ToolsFragment toolsFragment) {
    injectToolsFragment(toolsFragment);
  }

  @Override
  public void inject(GiftTypeSelectionFragment giftTypeSelectionFragment) {
    injectGiftTypeSelectionFragment(giftTypeSelectionFragment);
  }

  @Override
  public void inject(DreamGiftRedemptionHistoryActivity dreamGiftRedemptionHistoryActivity) {
    injectDreamGiftRedemptionHistoryActivity(dreamGiftRedemptionHistoryActivity);
  }

  @Override
  public void inject(UpdateProfileActivity updateProfileActivity) {
    injectUpdateProfileActivity(updateProfileActivity);
  }

  @Override
  public void inject(EGLHomeActivity eglHomeActivity) {
    injectEGLHomeActivity(eglHomeActivity);
  }

  @Override
  public void inject(EGPActivity egpActivity) {
    injectEGPActivity(egpActivity);
  }

  @Override
  public void inject(EGPRedmptionActivity egpRedmptionActivity) {
    injectEGPRedmptionActivity(egpRedmptionActivity);
  }

  @Override
  public void inject(EGPRedemptionHistoryActivity egpRedemptionHistoryActivity) {
    injectEGPRedemptionHistoryActivity(egpRedemptionHistoryActivity);
  }

  @Override
  public void inject(EGPTransactionHistoryActivity egpTransactionHistoryActivity) {
    injectEGPTransactionHistoryActivity(egpTransactionHistoryActivity);
  }

  @Override
  public void inject(EGLTransactionHistoryActivity eglTransactionHistoryActivity) {
    injectEGLTransactionHistoryActivity(eglTransactionHistoryActivity);
  }

  @Override
  public void inject(EglRedemptionActivity eglRedemptionActivity) {
    injectEglRedemptionActivity(eglRedemptionActivity);
  }

  @Override
  public void inject(TdsCertificateActivity tdsCertificateActivity) {
    injectTdsCertificateActivity(tdsCertificateActivity);
  }

  @Override
  public void inject(RedemptionHistoryActivity redemptionHistoryActivity) {
    injectRedemptionHistoryActivity(redemptionHistoryActivity);
  }

  /**
   * Every call creates a new HomePresenter, so injecting the same activity twice replaces its
   * presenter, and a recreated activity never gets the previous one's presenter. The instance is
   * returned, but the public inject method does not use it.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectHomePresenter(instance, getHomePresenter());
    return instance;
  }

  private GiftActivity injectGiftActivity(GiftActivity instance) {
    GiftActivity_MembersInjector.injectGiftPresenter(instance, getGiftPresenter());
    return instance;
  }

  private TermsActivity injectTermsActivity(TermsActivity instance) {
    TermsActivity_MembersInjector.injectTermsPresenter(instance, getTermsPresenter());
    return instance;
  }

  private LogInActivity injectLogInActivity(LogInActivity instance) {
    LogInActivity_MembersInjector.injectLogInPresenter(instance, getLogInPresenter());
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectSplashPresenter(instance, getSplashPresenter());
    return instance;
  }

  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    // ProfilePresenter is constructed directly with no arguments, so it has no access to the
    // Context or the repository through this graph.
    ProfileActivity_MembersInjector.injectProfilePresenter(instance, new ProfilePresenter());
    return instance;
  }

  private ScanCodeActivity injectScanCodeActivity(ScanCodeActivity instance) {
    ScanCodeActivity_MembersInjector.injectScanCodePresenter(instance, getScanCodePresenter());
    return instance;
  }

  private PartMasterActivity injectPartMasterActivity(PartMasterActivity instance) {
    // Same inline, no-argument construction as the profile presenter.
    PartMasterActivity_MembersInjector.injectPartMasterPresenter(instance, new PartMasterPresenter());
    return instance;
  }

  private ProductMasterActivity injectProductMasterActivity(ProductMasterActivity instance) {
    // Inline construction again; this injector does not depend on any provider field.
    ProductMasterActivity_MembersInjector.injectProductMasterPresenter(instance, new ProductMasterPresenter());
    return instance;
  }

  private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
    // Receives a presenter that holds both OTP use cases.
    ForgotPasswordActivity_MembersInjector.injectForgotPasswordPresenter(instance, getForgotPasswordPresenter());
    return instance;
  }

  private EGLRedemptionHistoryActivity injectEGLRedemptionHistoryActivity(EGLRedemptionHistoryActivity instance) {
    EGLRedemptionHistoryActivity_MembersInjector.injectEglRedemptionHistoryPresenter(instance, getEGLRedemptionHistoryPresenter());
    return instance;
  }

  private TransactionHistoryActivity injectTransactionHistoryActivity(TransactionHistoryActivity instance) {
    TransactionHistoryActivity_MembersInjector.injectTransactionHistoryPresenter(instance, getTransactionHistoryPresenter());
    return instance;
  }

  private AuthorizeActivity injectAuthorizeActivity(AuthorizeActivity instance) {
    // The injector method name comes from the activity's field name and is used as declared.
    AuthorizeActivity_MembersInjector.injectMPresenter(instance, getAuthorizePresenter());
    return instance;
  }

  private DreamGiftActivity injectDreamGiftActivity(DreamGiftActivity instance) {
    DreamGiftActivity_MembersInjector.injectDreamGiftPresenter(instance, getDreamGiftPresenter());
    return instance;
  }

  private ChildEductionFragment injectChildEductionFragment(ChildEductionFragment instance) {
    // The fragment name and the presenter name are spelled differently; each is used as declared.
    ChildEductionFragment_MembersInjector.injectChildEducationPresenter(instance, getChildEducationPresenter());
    return instance;
  }

  private ChildEducationPaymentConfirmationFragment injectChildEducationPaymentConfirmationFragment(ChildEducationPaymentConfirmationFragment instance) {
    // Each confirmation fragment gets a presenter whose payment-confirmation use case is not
    // shared with any other fragment.
    ChildEducationPaymentConfirmationFragment_MembersInjector.injectChildEducationPaymentConfirmationPresenter(instance, getChildEducationPaymentConfirmationPresenter());
    return instance;
  }

  private ChildrenMarriageFragment injectChildrenMarriageFragment(ChildrenMarriageFragment instance) {
    ChildrenMarriageFragment_MembersInjector.injectChildrenMarriagePresenter(instance, getChildrenMarriagePresenter());
    return instance;
  }

  private ChildrenMarriagePaymentConfirmationFragment injectChildrenMarriagePaymentConfirmationFragment(ChildrenMarriagePaymentConfirmationFragment instance) {
    ChildrenMarriagePaymentConfirmationFragment_MembersInjector.injectChildrenMarriagePaymentConfirmationPresenter(instance, getChildrenMarriagePaymentConfirmationPresenter());
    return instance;
  }

  private HospitalExpensesFragment injectHospitalExpensesFragment(HospitalExpensesFragment instance) {
    HospitalExpensesFragment_MembersInjector.injectHospitalExpensesPresenter(instance, getHospitalExpensesPresenter());
    return instance;
  }

  private HospitalExpensesPaymentConfirmationFragment injectHospitalExpensesPaymentConfirmationFragment(HospitalExpensesPaymentConfirmationFragment instance) {
    HospitalExpensesPaymentConfirmationFragment_MembersInjector.injectHospitalExpensesPaymentConfirmationPresenter(instance, getHospitalExpensesPaymentConfirmationPresenter());
    return instance;
  }

  private GarageRenovationFragment injectGarageRenovationFragment(GarageRenovationFragment instance) {
    GarageRenovationFragment_MembersInjector.injectGarageRenovationPresenter(instance, getGarageRenovationPresenter());
    return instance;
  }

  private GarageRenovationPaymentConfirmationFragment injectGarageRenovationPaymentConfirmationFragment(GarageRenovationPaymentConfirmationFragment instance) {
    GarageRenovationPaymentConfirmationFragment_MembersInjector.injectGarageRenovationPaymentConfirmationPresenter(instance, getGarageRenovationPaymentConfirmationPresenter());
    return instance;
  }

  private DreamDestinationFragment injectDreamDestinationFragment(DreamDestinationFragment instance) {
    DreamDestinationFragment_MembersInjector.injectDreamDestinationPresenter(instance, getDreamDestinationPresenter());
    return instance;
  }

  private DreamDestinationPaymentConfirmationFragment injectDreamDestinationPaymentConfirmationFragment(DreamDestinationPaymentConfirmationFragment instance) {
    DreamDestinationPaymentConfirmationFragment_MembersInjector.injectDreamDestinationPaymentConfirmationPresenter(instance, getDreamDestinationPaymentConfirmationPresenter());
    return instance;
  }

  private ToolsFragment injectToolsFragment(ToolsFragment instance) {
    ToolsFragment_MembersInjector.injectToolsPresenter(instance, getToolsPresenter());
    return instance;
  }

  private GiftTypeSelectionFragment injectGiftTypeSelectionFragment(GiftTypeSelectionFragment instance) {
    // Gift-type selection and dream-gift redemption history use the same use case type but never
    // the same object.
    GiftTypeSelectionFragment_MembersInjector.injectGiftTypeSelectionPresenter(instance, getGiftTypeSelectionPresenter());
    return instance;
  }

  private DreamGiftRedemptionHistoryActivity injectDreamGiftRedemptionHistoryActivity(DreamGiftRedemptionHistoryActivity instance) {
    DreamGiftRedemptionHistoryActivity_MembersInjector.injectDreamGiftRedemptionHistoryPresenter(instance, getDreamGiftRedemptionHistoryPresenter());
    return instance;
  }

  private UpdateProfileActivity injectUpdateProfileActivity(UpdateProfileActivity instance) {
    UpdateProfileActivity_MembersInjector.injectUpdateProfilePresenter(instance, getUpdateProfilePresenter());
    return instance;
  }

  private EGLHomeActivity injectEGLHomeActivity(EGLHomeActivity instance) {
    // The injector targets a field named for the EGL presenter; the value comes from
    // getEGLHomePresenter.
    EGLHomeActivity_MembersInjector.injectEglPresenter(instance, getEGLHomePresenter());
    return instance;
  }

  private EGPActivity injectEGPActivity(EGPActivity instance) {
    EGPActivity_MembersInjector.injectEgpPresenter(instance, getEGPPresenter());
    return instance;
  }

  private EGPRedmptionActivity injectEGPRedmptionActivity(EGPRedmptionActivity instance) {
    // The injector method name is used as declared; the presenter it stores comes from
    // getEGPRedemptionPresenter and needs only the Context.
    EGPRedmptionActivity_MembersInjector.injectEgpRedemption(instance, getEGPRedemptionPresenter());
    return instance;
  }

  private EGPRedemptionHistoryActivity injectEGPRedemptionHistoryActivity(EGPRedemptionHistoryActivity instance) {
    // The injector name is used as declared; the presenter carries its own redemption-list use
    // case.
    EGPRedemptionHistoryActivity_MembersInjector.injectEgpredemptionHistoryPresenter(instance, getEGPRedemptionHistoryPresenter());
    return instance;
  }

  private EGPTransactionHistoryActivity injectEGPTransactionHistoryActivity(EGPTransactionHistoryActivity instance) {
    // EGP and EGL transaction-history activities each have a members injector with the same method
    // name, but they receive different presenter types.
    EGPTransactionHistoryActivity_MembersInjector.injectTransactionHistoryPresenter(instance, getEGPTransactionHistoryPresenter());
    return instance;
  }

  private EGLTransactionHistoryActivity injectEGLTransactionHistoryActivity(EGLTransactionHistoryActivity instance) {
    EGLTransactionHistoryActivity_MembersInjector.injectTransactionHistoryPresenter(instance, getEGLTransactionHistoryPresenter());
    return instance;
  }

  private EglRedemptionActivity injectEglRedemptionActivity(EglRedemptionActivity instance) {
    // Receives the presenter that combines the redemption-list and re-login use cases.
    EglRedemptionActivity_MembersInjector.injectEglRedemptionPresenter(instance, getEglRedemptionPresenter());
    return instance;
  }

  private TdsCertificateActivity injectTdsCertificateActivity(TdsCertificateActivity instance) {
    // Tax-certificate screen presenter: Context and a re-login use case.
    TdsCertificateActivity_MembersInjector.injectTdsCertificatePresenter(instance, getTdsCertificatePresenter());
    return instance;
  }

  private RedemptionHistoryActivity injectRedemptionHistoryActivity(RedemptionHistoryActivity instance) {
    // Gets the plain redemption history presenter, separate from the EGL and EGP ones.
    RedemptionHistoryActivity_MembersInjector.injectRedemptionHistoryPresenter(instance, getRedemptionHistoryPresenter());
    return instance;
  }

  /**
   * Gathers the two modules the component needs. A Builder can be built more than once; each build
   * makes an independent component with its own memoized Context, network stack and repository.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModuleParam) {
      // Rejects null right away with checkNotNull, so a null module fails here rather than later
      // inside a factory. Calling the setter again replaces the earlier module.
      this.applicationModule = Preconditions.checkNotNull(applicationModuleParam);
      return this;
    }

    public Builder networkModule(NetworkModule networkModuleParam) {
      // Same null check as the application module; the last value set is the one used.
      this.networkModule = Preconditions.checkNotNull(networkModuleParam);
      return this;
    }

    public ApplicationComponent build() {
      // checkBuilderRequirement throws IllegalStateException if the setter was never called. For
      // example, calling only applicationModule(...) and then build() fails on the next line's
      // check for NetworkModule.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      // Both modules are now non-null; the constructor runs initialize, and the component is
      // returned as its ApplicationComponent interface.
      return new DaggerApplicationComponent(applicationModule, networkModule);
    }
  }
}
