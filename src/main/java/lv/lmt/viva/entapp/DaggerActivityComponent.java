/*
 * Builds and holds the app's dependency graph for activities and fragments. The Builder collects
 * modules, and build() rejects a missing context or web API module while creating default core and
 * data modules. The constructor then runs initialize(), which creates every provider in dependency
 * order. Configuration, web service and data manager objects are wrapped in DoubleCheck, so each
 * is made once per component and shared by every injection. Presenter providers are not wrapped,
 * so this component does not cache them. Callers build the component once and then pass each
 * activity or fragment to the matching inject method, which fills its fields from those providers.
 */
package lv.lmt.viva.entapp;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lv.lmt.viva.entapp.data_managers.ConfigurationManager;
import lv.lmt.viva.entapp.data_managers.CoreModule;
import lv.lmt.viva.entapp.data_managers.CoreModule_ProvideConfigurationManagerFactory;
import lv.lmt.viva.entapp.data_managers.DataModule;
import lv.lmt.viva.entapp.data_managers.DataModule_ProvideEntrepreneurDataManagerFactory;
import lv.lmt.viva.entapp.data_managers.DataModule_ProvideGeneralDataManagerFactory;
import lv.lmt.viva.entapp.data_managers.DataModule_ProvideOfferDataManagerFactory;
import lv.lmt.viva.entapp.data_managers.DataModule_ProvideTermsAndConditionsDataManagerFactory;
import lv.lmt.viva.entapp.data_managers.DataModule_ProvideUserDataManagerFactory;
import lv.lmt.viva.entapp.data_managers.EntrepreneurDataManager;
import lv.lmt.viva.entapp.data_managers.GeneralDataManager;
import lv.lmt.viva.entapp.data_managers.OfferDataManager;
import lv.lmt.viva.entapp.data_managers.TermsAndConditionsDataManager;
import lv.lmt.viva.entapp.data_managers.UserDataManager;
import lv.lmt.viva.entapp.data_managers.WebApiService;
import lv.lmt.viva.entapp.presenters.AboutPresenter;
import lv.lmt.viva.entapp.presenters.AboutPresenter_Factory;
import lv.lmt.viva.entapp.presenters.ChooseOfferPresenter;
import lv.lmt.viva.entapp.presenters.ChooseOfferPresenter_Factory;
import lv.lmt.viva.entapp.presenters.CompletePurchasePresenter;
import lv.lmt.viva.entapp.presenters.CompletePurchasePresenter_Factory;
import lv.lmt.viva.entapp.presenters.EnterCodePresenter;
import lv.lmt.viva.entapp.presenters.EnterCodePresenter_Factory;
import lv.lmt.viva.entapp.presenters.FirstTimeSetupPresenter;
import lv.lmt.viva.entapp.presenters.FirstTimeSetupPresenter_Factory;
import lv.lmt.viva.entapp.presenters.HomePresenter;
import lv.lmt.viva.entapp.presenters.HomePresenter_Factory;
import lv.lmt.viva.entapp.presenters.LoginPresenter;
import lv.lmt.viva.entapp.presenters.LoginPresenter_Factory;
import lv.lmt.viva.entapp.presenters.PresentersModule;
import lv.lmt.viva.entapp.ui.activities.FirstTimeSetupActivity;
import lv.lmt.viva.entapp.ui.activities.FirstTimeSetupActivity_MembersInjector;
import lv.lmt.viva.entapp.ui.activities.HomeActivity;
import lv.lmt.viva.entapp.ui.activities.HomeActivity_MembersInjector;
import lv.lmt.viva.entapp.ui.activities.LoginActivity;
import lv.lmt.viva.entapp.ui.activities.LoginActivity_MembersInjector;
import lv.lmt.viva.entapp.ui.activities.TermsAndConditionsActivity;
import lv.lmt.viva.entapp.ui.fragments.AboutFragment;
import lv.lmt.viva.entapp.ui.fragments.AboutFragment_MembersInjector;
import lv.lmt.viva.entapp.ui.fragments.ChooseOfferFragment;
import lv.lmt.viva.entapp.ui.fragments.ChooseOfferFragment_MembersInjector;
import lv.lmt.viva.entapp.ui.fragments.CompletePurchaseFragment;
import lv.lmt.viva.entapp.ui.fragments.CompletePurchaseFragment_MembersInjector;
import lv.lmt.viva.entapp.ui.fragments.EnterCodeFragment;
import lv.lmt.viva.entapp.ui.fragments.EnterCodeFragment_MembersInjector;
import lv.lmt.viva.entapp.ui.fragments.FirstTimeSetupMainFragment;
import lv.lmt.viva.entapp.ui.fragments.FirstTimeSetupMainFragment_MembersInjector;
import lv.lmt.viva.entapp.ui.fragments.IndexArchiveEntriesFragment;
import lv.lmt.viva.entapp.ui.fragments.IndexArchiveEntriesFragment_MembersInjector;
import lv.lmt.viva.entapp.ui.fragments.ScanQrCodeFragment;
import lv.lmt.viva.entapp.ui.fragments.ScanQrCodeFragment_MembersInjector;
import lv.lmt.viva.entapp.ui.fragments.TermsAndConditionsFragment;
import lv.lmt.viva.entapp.ui.fragments.TermsAndConditionsFragment_MembersInjector;
import lv.lmt.viva.entapp.web_api.WebApiModule;
import lv.lmt.viva.entapp.web_api.WebApiModule_ProvideRetrofitWebApiServiceFactory;
import lv.lmt.viva.entapp.web_api.WebApiModule_ProvideWebApiServiceFactory;
import lv.lmt.viva.entapp.web_api.retrofit.RetrofitWebApiService;

/**
 * Component instances come only from Builder.build(), because the constructor is private. Every
 * inject method relies on the fields that initialize() has already assigned.
 */
public final class DaggerActivityComponent implements ActivityComponent {

    /**
     * Dagger component builder pattern.
     *
     * @return new builder instance.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only the context and web API modules are required. The core and data modules fall back to
     * no-argument instances in build().
     */
    public static final class Builder {
        /**
         * Each module field stays null until its setter runs; build() then rejects or replaces the
         * null values.
         */
        private DataModule dataModule;
        private ContextModule contextModule;
        private CoreModule coreModule;
        private WebApiModule webApiModule;

        private Builder() {
        }

        /**
         * Accepts the presenters module; it is not used by the component.
         *
         * @return this builder.
         */
        @Deprecated
        public Builder presentersModule(PresentersModule module) {
            // The module is null-checked and then dropped. Nothing in initialize() reads a
            // presenters module, because presenters come from their own factories.
            Preconditions.checkNotNull(module);

            return this;
        }

        /**
         * Sets the data module.
         *
         * @return this builder.
         */
        public Builder dataModule(DataModule module) {
            // checkNotNull throws on null. A second call replaces the module passed earlier.
            this.dataModule = Preconditions.checkNotNull(module);

            return this;
        }

        /**
         * Sets the core module.
         *
         * @return this builder.
         */
        public Builder coreModule(CoreModule module) {
            this.coreModule = Preconditions.checkNotNull(module);

            return this;
        }

        /**
         * Sets the context module, which needs to be set before building the component.
         *
         * @return this builder.
         */
        public Builder contextModule(ContextModule module) {
            this.contextModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Sets the web api module, which needs to be set before building the component.
         *
         * @return this builder.
         */
        public Builder webApiModule(WebApiModule module) {
            this.webApiModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Builds component from {@link #contextModule(ContextModule)}, {@link #coreModule(CoreModule)},
         * {@link #webApiModule(WebApiModule)}, {@link #dataModule(DataModule)}.
         *
         * @return new component instance.
         */
        public ActivityComponent build() {
            // No fallback exists for this module, so build() fails with an IllegalStateException
            // that names the module class.
            if (contextModule == null) {
                throw new IllegalStateException(ContextModule.class.getCanonicalName()
                        + " must be set");
            }
            // A missing core module is replaced by a new CoreModule, so callers such as the
            // application class may skip coreModule().
            if (coreModule == null) {
                this.coreModule = new CoreModule();
            }
            // Like the context module, the web API module must be supplied, because build()
            // creates no default for it.
            if (webApiModule == null) {
                throw new IllegalStateException(WebApiModule.class.getCanonicalName()
                        + " must be set");
            }
            if (dataModule == null) {
                this.dataModule = new DataModule();
            }
            // The factories capture the module references read during construction. Setter calls
            // made on this builder afterwards do not change the built component.
            return new DaggerActivityComponent(this);
        }
    }

    private DaggerActivityComponent(Builder builder) {
        // The assert only takes effect when assertions are enabled. In practice build() is the
        // only caller and always passes itself.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Every provider and injector field is assigned exactly once in initialize() and only read
     * afterwards by the inject methods.
     */
    private Provider<AboutPresenter> aboutPresenterProvider;

    private MembersInjector<AboutFragment> aboutFragmentMembersInjector;

    private MembersInjector<ChooseOfferFragment> chooseOfferFragmentMembersInjector;

    private Provider<ChooseOfferPresenter> chooseOfferPresenterProvider;

    private Provider<CompletePurchasePresenter> completePurchasePresenterProvider;

    private MembersInjector<CompletePurchaseFragment> completePurchaseFragmentMembersInjector;

    private Provider<EnterCodePresenter> enterCodePresenterProvider;

    private MembersInjector<EnterCodeFragment> enterCodeFragmentMembersInjector;

    private Provider<WebApiService> provideWebApiServiceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<RetrofitWebApiService> provideRetrofitWebApiServiceProvider;

    private Provider<ConfigurationManager> provideConfigurationManagerProvider;

    private Provider<EntrepreneurDataManager> provideEntrepreneurDataManagerProvider;

    private Provider<UserDataManager> provideUserDataManagerProvider;

    private Provider<HomePresenter> homePresenterProvider;

    private MembersInjector<HomeActivity> homeActivityMembersInjector;

    private Provider<FirstTimeSetupPresenter> firstTimeSetupPresenterProvider;

    private MembersInjector<FirstTimeSetupActivity> firstTimeSetupActivityMembersInjector;

    private Provider<LoginPresenter> loginPresenterProvider;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private Provider<OfferDataManager> provideOfferDataManagerProvider;

    private MembersInjector<IndexArchiveEntriesFragment> indexArchiveEntriesFragmentMembersInjector;

    private Provider<TermsAndConditionsDataManager> provideTermsAndConditionsDataManagerProvider;

    private MembersInjector<TermsAndConditionsFragment> termsAndConditionsFragmentMembersInjector;

    private MembersInjector<ScanQrCodeFragment> scanQrCodeFragmentMembersInjector;

    private Provider<GeneralDataManager> provideGeneralDataManagerProvider;

    private MembersInjector<FirstTimeSetupMainFragment> firstTimeSetupMainFragmentMembersInjector;

    /**
     * Order matters here. Each create() call receives the current value of the provider fields it
     * is given, so a provider must be assigned before any line that passes it on. For example, the
     * web service at 237 needs the fields set at 233 and 235; moving it above them would hand null
     * to its factory.
     */
    private void initialize(final Builder builder) {

        // The context comes from the context module and is cached by DoubleCheck, so every
        // dependent gets the same instance.
        this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(builder.contextModule));

        // The single ConfigurationManager depends only on the context. Most presenters and several
        // injectors below read it.
        this.provideConfigurationManagerProvider = DoubleCheck.provider(CoreModule_ProvideConfigurationManagerFactory.create(builder.coreModule, provideContextProvider));

        // The Retrofit service is built from the web API module and the cached context.
        this.provideRetrofitWebApiServiceProvider = DoubleCheck.provider(WebApiModule_ProvideRetrofitWebApiServiceFactory.create(builder.webApiModule, provideContextProvider));

        // WebApiService combines configuration and the Retrofit service. Every data manager
        // created below depends on it.
        this.provideWebApiServiceProvider = DoubleCheck.provider(WebApiModule_ProvideWebApiServiceFactory.create(builder.webApiModule, provideConfigurationManagerProvider, provideRetrofitWebApiServiceProvider));

        // The entrepreneur and user data managers each take the shared web service and
        // configuration, and each is created once.
        this.provideEntrepreneurDataManagerProvider = DoubleCheck.provider(DataModule_ProvideEntrepreneurDataManagerFactory.create(builder.dataModule, provideWebApiServiceProvider, provideConfigurationManagerProvider));

        this.provideUserDataManagerProvider = DoubleCheck.provider(DataModule_ProvideUserDataManagerFactory.create(builder.dataModule, provideWebApiServiceProvider, provideConfigurationManagerProvider));

        // The noOp members injector means the presenter gets no field injection, only its
        // constructor arguments. Here that is the configuration manager.
        this.homePresenterProvider = HomePresenter_Factory.create(MembersInjectors.<HomePresenter>noOp(), provideConfigurationManagerProvider);

        // HomeActivity receives three shared singletons plus a provider it can query for its
        // presenter.
        this.homeActivityMembersInjector =
                HomeActivity_MembersInjector.create(
                        provideConfigurationManagerProvider, provideEntrepreneurDataManagerProvider, provideUserDataManagerProvider, homePresenterProvider);

        this.firstTimeSetupPresenterProvider = FirstTimeSetupPresenter_Factory.create(MembersInjectors.<FirstTimeSetupPresenter>noOp(), provideConfigurationManagerProvider);

        this.firstTimeSetupActivityMembersInjector =
                FirstTimeSetupActivity_MembersInjector.create(firstTimeSetupPresenterProvider);

        // The login presenter depends on configuration and the shared user data manager.
        this.loginPresenterProvider = LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp(), provideConfigurationManagerProvider, provideUserDataManagerProvider);

        this.loginActivityMembersInjector =
                LoginActivity_MembersInjector.create(loginPresenterProvider);

        // The offer data manager is assigned here because its first users come on the lines after
        // this one.
        this.provideOfferDataManagerProvider = DoubleCheck.provider(DataModule_ProvideOfferDataManagerFactory.create(builder.dataModule, provideWebApiServiceProvider));

        this.indexArchiveEntriesFragmentMembersInjector =
                IndexArchiveEntriesFragment_MembersInjector.create(provideOfferDataManagerProvider, provideEntrepreneurDataManagerProvider);

        // This presenter provider is reused for the scan fragment at 288. Both fragments obtain
        // presenters from the same uncached factory.
        this.enterCodePresenterProvider = EnterCodePresenter_Factory.create(MembersInjectors.<EnterCodePresenter>noOp(), provideUserDataManagerProvider);

        this.enterCodeFragmentMembersInjector =
                EnterCodeFragment_MembersInjector.create(enterCodePresenterProvider);

        // The choose-offer presenter reads offers and entrepreneur data, both shared singletons.
        this.chooseOfferPresenterProvider = ChooseOfferPresenter_Factory.create(MembersInjectors.<ChooseOfferPresenter>noOp(), provideOfferDataManagerProvider, provideEntrepreneurDataManagerProvider);

        this.chooseOfferFragmentMembersInjector =
                ChooseOfferFragment_MembersInjector.create(chooseOfferPresenterProvider);

        this.completePurchasePresenterProvider = CompletePurchasePresenter_Factory.create(MembersInjectors.<CompletePurchasePresenter>noOp(), provideOfferDataManagerProvider);

        // The purchase fragment gets configuration directly as well as its presenter provider.
        this.completePurchaseFragmentMembersInjector =
                CompletePurchaseFragment_MembersInjector.create(provideConfigurationManagerProvider, completePurchasePresenterProvider);

        this.aboutPresenterProvider = AboutPresenter_Factory.create(MembersInjectors.<AboutPresenter>noOp(), provideConfigurationManagerProvider, provideEntrepreneurDataManagerProvider);

        this.aboutFragmentMembersInjector = AboutFragment_MembersInjector.create(aboutPresenterProvider);

        // The terms data manager needs only the web service and is created once per component.
        this.provideTermsAndConditionsDataManagerProvider = DoubleCheck.provider(DataModule_ProvideTermsAndConditionsDataManagerFactory.create(builder.dataModule, provideWebApiServiceProvider));

        this.termsAndConditionsFragmentMembersInjector =
                TermsAndConditionsFragment_MembersInjector.create(provideTermsAndConditionsDataManagerProvider);

        // The scan fragment gets no presenter of its own. It takes the enter-code presenter
        // provider together with the offer data manager.
        this.scanQrCodeFragmentMembersInjector =
                ScanQrCodeFragment_MembersInjector.create(enterCodePresenterProvider, provideOfferDataManagerProvider);

        // The general data manager is assigned last because only the first-time setup fragment
        // uses it.
        this.provideGeneralDataManagerProvider = DoubleCheck.provider(DataModule_ProvideGeneralDataManagerFactory.create(builder.dataModule, provideWebApiServiceProvider));

        this.firstTimeSetupMainFragmentMembersInjector =
                FirstTimeSetupMainFragment_MembersInjector.create(provideGeneralDataManagerProvider);
    }

    @Override
    public void inject(HomeActivity activity) {
        // Each inject method hands the target to the members injector built in initialize(), which
        // fills its injectable fields from the providers.
        homeActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(FirstTimeSetupActivity activity) {
        firstTimeSetupActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
        loginActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(TermsAndConditionsActivity activity) {
        // This activity gets a fresh no-op injector, so calling inject on it changes nothing.
        MembersInjectors.<TermsAndConditionsActivity>noOp().injectMembers(activity);
    }

    @Override
    public void inject(IndexArchiveEntriesFragment fragment) {
        indexArchiveEntriesFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EnterCodeFragment fragment) {
        enterCodeFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ChooseOfferFragment fragment) {
        chooseOfferFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CompletePurchaseFragment fragment) {
        completePurchaseFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AboutFragment fragment) {
        aboutFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(TermsAndConditionsFragment fragment) {
        termsAndConditionsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ScanQrCodeFragment fragment) {
        scanQrCodeFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FirstTimeSetupMainFragment fragment) {
        firstTimeSetupMainFragmentMembersInjector.injectMembers(fragment);
    }
}
