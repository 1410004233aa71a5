/*
 * Builds the object graph for one app-level scope on top of a ParentComponent. The constructor
 * turns factories into Provider fields, most of them wrapped in SingletonProvider. Many factories
 * read providers assigned a few lines earlier, so the order of the constructor's statements is the
 * dependency order. Listener entries from the parent and from this component are merged into sets
 * by SetFactory builders, and each set feeds one emitter factory: headers, plugins, services,
 * gates, flags, consent, client events, callbacks, beacons, pixels, batches, identity, logs and
 * player. The overridden methods either read those providers or, for requests and handlers,
 * assemble their inputs directly from the parent, the modules and createIdentityProvider.
 */
package app.injection.component;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

/**
 * Extends BaseComponent and implements its request, handler and emitter accessors; every provider
 * field is assigned by the time the constructor returns.
 */
public final class AppComponent 
  extends BaseComponent {

  /**
   * Supplies the shared providers and modules (parent.core, parent.sharedModule and the parent
   * listener providers) that this component reads both while wiring and on each create call.
   */
  public final ParentComponent parent;

  /**
   * Created by a field initializer, so it already exists when the constructor body runs; the same
   * instance goes to the lazy header listener, lazy identity listener and profile client-event
   * listener factories.
   */
  public final ListenerModule memoizer = new ListenerModule();
  /**
   * Supplies token, view, session supplier and list holder to createHandler and the identity
   * emitter to createIdentityProvider, and is passed to many factories in the constructor.
   */
  public final AppModule moduleInstance;

  /**
   * Backs contextProvider, bridgeProvider, resourceProvider and userAgentProvider, and is also
   * read directly through static provide calls in createHandler and createIdentityProvider.
   */
  public final RequestModule appContext;
  /**
   * Its only consumer in this class is ClientHandleFactory, which backs timerFactoryProvider.
   */
  public final ClientModule contextHolder = new ClientModule();

  /**
   * Handed only to SessionHeaderListenerFactory, which backs requestProvider.
   */
  public final EventModule eventBus = new EventModule();

  /**
   * Handed only to TimerServiceFactory, which backs timerProvider.
   */
  public final TimerModule requestTracker = new TimerModule();

  /**
   * Holds the RequestContextFactory itself, without a SingletonProvider wrapper; most factories
   * below take it as their request context input.
   */
  public Provider<RequestContext> contextProvider;

  /**
   * Raw type; holds the wrapped LazyValueFactory, which the lazy header and lazy identity listener
   * factories each receive together with memoizer.
   */
  public Provider lazyProvider;

  public Provider<ListenerEntry<HeaderListener>> cacheProvider;

  public Provider<Settings> settingsProvider;

  public Provider<JSONObject> jsonProvider;

  public Provider<Config> configProvider;

  public Provider<Storage> storageProvider;

  public Provider<Network> networkProvider;

  public Provider<Client> clientProvider;

  /**
   * Provides a whole set rather than one entry, so the header set builder adds it as a collection
   * provider.
   */
  public Provider<Set<ListenerEntry<HeaderListener>>> interceptorsProvider;

  public Provider<Token> tokenProvider;

  public Provider<Session> sessionProvider;

  public Provider<ListenerEntry<HeaderListener>> requestProvider;

  /**
   * Result of the header SetFactory builder; it stays unwrapped, and only the emitter built from
   * it is wrapped.
   */
  public Provider<Set<ListenerEntry<HeaderListener>>> requestSetProvider;

  public Provider<HeaderEmitter> headerProvider;

  public Provider<ExecutorSource> executorProvider;

  public Provider<ListenerEntry<PluginListener>> schedulerProvider;

  public Provider<Bridge> bridgeProvider;

  public Provider<Resource> resourceProvider;

  public Provider<Loader> loaderProvider;

  public Provider<View> viewProvider;

  public Provider<Dispatcher> dispatchProvider;

  public Provider<ListenerEntry<PluginListener>> listenerProvider;

  public Provider<Set<ListenerEntry<PluginListener>>> listenerSetProvider;

  public Provider<PluginEmitter> pluginProvider;

  public Provider<UrlSource> urlProvider;

  public Provider<UriSource> uriProvider;

  public Provider<ListenerEntry<ServiceListener>> trackerProvider;

  public Provider<ListenerEntry<ServiceListener>> reporterProvider;

  public Provider<ListenerEntry<ServiceListener>> sinkProvider;

  public Provider<Set<ListenerEntry<ServiceListener>>> sinkSetProvider;

  public Provider<ServiceEmitter> serviceProvider;

  public Provider<Database> dbProvider;

  public Provider<ListenerEntry<GateListener>> eventProvider;

  public Provider<ListenerEntry<GateListener>> auditProvider;

  public Provider<ListenerEntry<GateListener>> logProvider;

  public Provider<ListenerEntry<LoadListener>> adProvider;

  public Provider<Set<ListenerEntry<LoadListener>>> adSetProvider;

  public Provider<LoadEmitter> adLoaderProvider;

  public Provider<ListenerEntry<GateListener>> impressionProvider;

  public Provider<ListenerEntry<GateListener>> clickProvider;

  public Provider<Set<ListenerEntry<GateListener>>> clickSetProvider;

  public Provider<Set<ListenerEntry<GateListener>>> viewSetProvider;

  public Provider<GateEmitter> gateProvider;

  public Provider<Screen> screenProvider;

  public Provider<ListenerEntry<FlagListener>> screenListProvider;

  public Provider<Set<ListenerEntry<FlagListener>>> screenSetProvider;

  public Provider<FlagEmitter> flagProvider;

  public Provider<ListenerEntry<ConsentListener>> slotProvider;

  public Provider<ListenerEntry<ConsentListener>> slotListProvider;

  public Provider<Set<ListenerEntry<ConsentListener>>> slotSetProvider;

  public Provider<ConsentEmitter> consentProvider;

  public Provider<State> stateProvider;

  public Provider<ListenerEntry<IdentityListener>> cookieProvider;

  public Provider<Profile> profileProvider;

  public Provider<ListenerEntry<vendor.sdk.mobile.services.api.client.events.ClientEventListener>> pingProvider;

  public Provider<ListenerEntry<vendor.sdk.mobile.services.api.client.events.ClientEventListener>> pingListProvider;

  public Provider<Set<ListenerEntry<vendor.sdk.mobile.services.api.client.events.ClientEventListener>>> pingSetProvider;

  public Provider<ClientEventEmitter> pingGateProvider;

  public Provider<Set<ListenerEntry<vendor.sdk.mobile.services.api.callbacks.CallbackListener>>> hookSetProvider;

  public Provider<CallbackEmitter> hookProvider;

  public Provider<ListenerEntry<BeaconListener>> trackProvider;

  public Provider<Set<ListenerEntry<BeaconListener>>> trackSetProvider;

  public Provider<BeaconEmitter> beaconProvider;

  public Provider<ListenerEntry<PixelListener>> pixelProvider;

  public Provider<ListenerEntry<PixelListener>> pixelListProvider;

  public Provider<Set<ListenerEntry<PixelListener>>> pixelSetProvider;

  /**
   * Stays unwrapped, unlike the other emitter providers, and is also an input to
   * BatchEmitterFactory.
   */
  public Provider<PixelEmitter> pixelGateProvider;

  public Provider<ListenerEntry<BatchListener>> batchProvider;

  public Provider<Set<ListenerEntry<BatchListener>>> batchSetProvider;

  public Provider<BatchEmitter> batchGateProvider;

  /**
   * Yields a set built from the module and stateProvider, so it joins the identity listener set as
   * a collection provider.
   */
  public Provider<Set<ListenerEntry<IdentityListener>>> eventSetProvider;

  public Provider<ListenerEntry<IdentityListener>> debugProvider;

  public Provider<ListenerEntry<IdentityListener>> telemetryProvider;

  public Provider<ListenerEntry<IdentityListener>> metricProvider;

  public Provider<Set<ListenerEntry<IdentityListener>>> telemetrySetProvider;

  /**
   * Unwrapped, and used only as a HandlerContextFactory input; the create methods call
   * createIdentityProvider instead.
   */
  public Provider<IdentityEmitter> identityProvider;

  public Provider<String> userAgentProvider;

  public Provider<SessionDescriptor> sessionFactoryProvider;

  public Provider<HandlerContext> contextFactoryProvider;

  public Provider<SessionSupplier> sessionSupplierProvider;

  public Provider<ListHolder> listHolderProvider;

  /**
   * Starts with no delegate; the constructor sets one after the handler factories exist, and
   * createHandler receives it through SingletonProvider.lazy.
   */
  public Provider<HandlerDelegate> handlerDelegateProvider;

  public Provider bundleHolder;

  public Provider<ComponentHandler> bundleFactoryProvider;

  public Provider<Set<ListenerEntry<LogListener>>> observerProvider;

  public Provider<BridgeHandle> bridgeFactoryProvider;

  public Provider<Link> linkProvider;

  public Provider<ListenerEntry<LogListener>> linkFactoryProvider;

  public Provider<Set<ListenerEntry<LogListener>>> linkSetProvider;

  public Provider<Set<ListenerEntry<LogListener>>> linkGroupProvider;

  public Provider<LogEmitter> logGateProvider;

  public Provider<TimerService> timerProvider;

  public Provider<vendor.sdk.mobile.services.api.client.ClientHandle> timerFactoryProvider;

  public Provider<ListenerEntry<PlayerListener>> playerProvider;

  public Provider<Set<ListenerEntry<PlayerListener>>> playerSetProvider;

  public Provider<PlayerEmitter> playerGateProvider;

  /**
   * Built last in the constructor, because its factory takes the service, plugin, client-event,
   * log, header, timer and player providers built before it.
   */
  public Provider<MainController> mainProvider;

  /**
   * Passes nine values in the Request constructor's order. The identity emitter comes from
   * createIdentityProvider, so each request gets an emitter over a freshly assembled listener set,
   * while the other six emitters come from SingletonProvider-wrapped fields.
   */
  @Override
  public Request createRequest() {
    return new Request(
        serviceProvider.get(), gateProvider.get(), pluginProvider.get(), createIdentityProvider(), 
    parent.requestInputProvider.get(), pingGateProvider.get(), hookProvider.get(), beaconProvider.get(), 
    batchGateProvider.get());
  }

  /**
   * Takes the same arguments in the same order as createRequest, so a change to one argument list
   * belongs in both.
   */
  @Override
  public SecondaryRequest createSecondaryRequest() {
    return new SecondaryRequest(
        serviceProvider.get(), gateProvider.get(), pluginProvider.get(), createIdentityProvider(), 
    parent.requestInputProvider.get(), pingGateProvider.get(), hookProvider.get(), beaconProvider.get(), 
    batchGateProvider.get());
  }

  /**
   * Builds the handler directly rather than through bundleFactoryProvider, resolving most inputs
   * on each call.
   */
  @Override
  public ComponentHandler createHandler() {
    // Mirrors the inputs of HandlerContextFactory.create in the constructor (bridge, request
    // context, headers, identity, handler config, session descriptor, executor), but uses static
    // provide calls on appContext, so RequestContextFactory.provide runs twice here: once for the
    // context and once inside SessionDescriptor.
    HandlerContext handlerContext =
        new HandlerContext(
            BridgeFactory.provide(appContext), RequestContextFactory.provide(appContext), headerProvider.get(),
            createIdentityProvider(), parent.sharedModule.handlerConfig,
            new SessionDescriptor(RequestContextFactory.provide(appContext), UserAgentFactory.provide(appContext),
                parent.versionInfoProvider.get()),
            executorProvider.get());
    Context context = parent.applicationContextProvider.get();
    SessionSupplier sessionSupplier = moduleInstance.sessionSupplier;
    // If the module field is null, each of these checks throws a NullPointerException with this
    // message before any handler is created.
    Objects.requireNonNull(sessionSupplier, "Cannot return null from a non-@Nullable @Provides method");
    View view = moduleInstance.view;
    Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
    AppModule module = moduleInstance;
    // Token is read without a null check, unlike the other three module fields, so a null token is
    // passed on unchanged.
    Token token = module.token;
    ListHolder listHolder = module.listHolder;
    Objects.requireNonNull(listHolder, "Cannot return null from a non-@Nullable @Provides method");
    // handlerDelegateProvider is passed wrapped by SingletonProvider.lazy instead of being
    // resolved with get, so the delegate, which itself depends on this handler factory's output,
    // is not built as part of this call.
    return ComponentHandlerFactory.newInstance(handlerContext, context, sessionSupplier, view, token, listHolder,
        ReporterFactory.provide(parent.reporterSource), flagProvider.get(),
        SingletonProvider.lazy(handlerDelegateProvider), parent.core.executorProvider.get());
  }

  /**
   * Wires every provider field. Each factory captures the field values current at its
   * construction, so a field read before it is assigned would pass null; new bindings must go
   * after everything they take.
   */
  public AppComponent(
      ParentComponent parentParam,
      RequestModule appContextParam,
      AppModule moduleInstanceParam,
      Dependencies dependencies0Param) {
    // These three assignments come first because factories below read parent, moduleInstance and
    // appContext immediately.
    this.parent = parentParam;
    this.moduleInstance = moduleInstanceParam;
    this.appContext = appContextParam;

    // Bindings that are not already a SingletonProvider get wrapped in one so each is created only once.
    RequestContextFactory requestContextFactory = new RequestContextFactory(this.appContext);
    // The same factory object also serves as the typed request context input to LazyValueFactory
    // below.
    this.contextProvider = requestContextFactory;

    Provider lazy = new LazyValueFactory(parent.applicationContextProvider, requestContextFactory,
        parent.core.environmentProvider);
    Object uninitialized = SingletonProvider.UNINITIALIZED;
    this.lazyProvider = !(lazy instanceof SingletonProvider) ? new SingletonProvider<>(lazy) : lazy;

    // Shares memoizer and lazyProvider with the identity listener built at cookieProvider, so both
    // listeners draw on the same lazy value.
    Provider cache = new LazyHeaderListenerFactory(this.memoizer, this.lazyProvider);
    this.cacheProvider = !(cache instanceof SingletonProvider) ? new SingletonProvider<>(cache) : cache;

    Provider settings = new SettingsFactory(parent.core.settingsSourceProvider);
    this.settingsProvider = !(settings instanceof SingletonProvider) ? new SingletonProvider<>(settings) : settings;

    // Starts the chain contextProvider → jsonProvider → configProvider → storage and network →
    // client, so these lines must keep this order.
    Provider json = new JsonFactory(this.contextProvider);
    this.jsonProvider = !(json instanceof SingletonProvider) ? new SingletonProvider<>(json) : json;

    ConfigDefaultsFactory configDefaults = ConfigDefaultsFactoryHolder.INSTANCE;
    Provider config = new ConfigFactory(this.contextProvider, parent.core.appInfoProvider, this.jsonProvider,
        configDefaults);
    this.configProvider = !(config instanceof SingletonProvider) ? new SingletonProvider<>(config) : config;

    Provider storage = new StorageFactory(parent.contextProvider, this.configProvider);
    this.storageProvider = !(storage instanceof SingletonProvider) ? new SingletonProvider<>(storage) : storage;

    NetworkDefaultsFactory networkDefaults = NetworkDefaultsFactoryHolder.INSTANCE;
    // The shared network defaults instance is passed through a raw Provider cast, in the same way
    // as executorFactory below.
    Provider network = new NetworkFactory(this.configProvider, this.settingsProvider, (Provider) networkDefaults);
    this.networkProvider = !(network instanceof SingletonProvider) ? new SingletonProvider<>(network) : network;

    // ClientFactory receives the wrapped settings, storage and network providers, so all three
    // must be assigned before this line.
    Provider client = ClientFactory.create(this.settingsProvider, this.storageProvider, parent.core.executorProvider,
        this.networkProvider, parent.core.clientOptionsProvider);
    this.clientProvider = !(client instanceof SingletonProvider) ? new SingletonProvider<>(client) : client;

    // A single holder instance, cast to a raw Provider, is the executor input for every
    // Dispatcher, Source, Client, Load, Screen and Link listener factory below.
    ExecutorFactory executorFactory = ExecutorFactoryHolder.INSTANCE;
    Provider interceptors = new ClientHeaderListenersFactory(this.clientProvider, (Provider) executorFactory,
        this.jsonProvider);
    this.interceptorsProvider =
        !(interceptors instanceof SingletonProvider) ? new SingletonProvider<>(interceptors) : interceptors;

    // Token and session stay unwrapped; SessionFactory is built on this exact TokenFactory object
    // rather than on the field.
    TokenFactory tokenFactory = new TokenFactory(this.moduleInstance);
    this.tokenProvider = tokenFactory;

    SessionFactory sessionFactory = new SessionFactory(tokenFactory);
    this.sessionProvider = sessionFactory;

    // Left unwrapped; it is the second single entry of the header listener set.
    this.requestProvider = new SessionHeaderListenerFactory(this.eventBus, sessionFactory);

    // The first argument equals the number of individual providers added and the second the number
    // of collection providers; here cacheProvider and requestProvider give 2, and the two parent
    // sets plus interceptorsProvider give 3. Every builder below keeps that match, for example 7
    // and 3 for the gate set.
    SetFactoryBuilder requestSet = SetFactory.builder(2, 3);
    requestSet.collectionProviders.add(parent.headerListenersProvider);
    requestSet.collectionProviders.add(parent.extraHeaderListenersProvider);
    requestSet.individualProviders.add(this.cacheProvider);
    requestSet.collectionProviders.add(this.interceptorsProvider);
    requestSet.individualProviders.add(this.requestProvider);
    // The assignment expression stores the built provider in the field and casts the same object
    // to SetFactory for the emitter factory in one step.
    SetFactory requestSetFactory = (SetFactory) (this.requestSetProvider = requestSet.build());

    Provider headers = new HeaderEmitterFactory(requestSetFactory);
    this.headerProvider = !(headers instanceof SingletonProvider) ? new SingletonProvider<>(headers) : headers;

    // executorProvider becomes the local executor source for seven Executor listener factories
    // (plugin, service, gate, load, consent, client event, pixel), each paired with
    // parent.core.executorProvider.
    Provider executorSource = ExecutorSourceFactory.INSTANCE;
    this.executorProvider =
        !(executorSource instanceof SingletonProvider) ? new SingletonProvider<>(executorSource) : executorSource;

    Provider scheduler = new ExecutorPluginListenerFactory(this.executorProvider, parent.core.executorProvider);
    this.schedulerProvider =
        !(scheduler instanceof SingletonProvider) ? new SingletonProvider<>(scheduler) : scheduler;

    // Unwrapped; bridgeProvider is an input to the dispatcher, URL, URI and handler context
    // factories.
    this.bridgeProvider = new BridgeFactory(this.appContext);

    ResourceFactory resourceFactory = new ResourceFactory(this.appContext);
    this.resourceProvider = resourceFactory;

    // Receives resourceFactory as a local, the same object held in resourceProvider.
    Provider loader = new LoaderFactory(parent.core.serviceClientProvider, parent.core.serviceRegistryProvider,
        this.contextProvider, resourceFactory);
    this.loaderProvider = !(loader instanceof SingletonProvider) ? new SingletonProvider<>(loader) : loader;

    this.viewProvider = new ViewFactory(this.moduleInstance);

    // Needs loaderProvider and viewProvider, so both come first; dispatchProvider then backs five
    // dispatcher listeners, for plugins, services, gates, pixels and identity.
    Provider dispatch = DispatcherFactory.create(
        parent.contextProvider,
        (Provider) executorFactory,
        parent.core.dispatchConfigProvider,
        this.bridgeProvider,
        this.contextProvider,
        parent.dispatchInputProvider,
        this.loaderProvider,
        this.viewProvider,
        parent.core.dispatchStateProvider,
        parent.dispatchOptionsProvider,
        parent.core.dispatchExtrasProvider);
    this.dispatchProvider = !(dispatch instanceof SingletonProvider) ? new SingletonProvider<>(dispatch) : dispatch;

    this.listenerProvider = new DispatcherPluginListenerFactory(this.dispatchProvider, (Provider) executorFactory);

    // Three single entries (the parent plugin listener, schedulerProvider, listenerProvider) and
    // two parent sets.
    SetFactoryBuilder listenerSet = SetFactory.builder(3, 2);
    listenerSet.individualProviders.add(parent.pluginListenerProvider);
    listenerSet.collectionProviders.add(parent.pluginListenersProvider);
    listenerSet.collectionProviders.add(parent.extraPluginListenersProvider);
    listenerSet.individualProviders.add(this.schedulerProvider);
    listenerSet.individualProviders.add(this.listenerProvider);
    SetFactory listenerSetFactory = (SetFactory) (this.listenerSetProvider = listenerSet.build());

    Provider plugins = new PluginEmitterFactory(listenerSetFactory);
    this.pluginProvider = !(plugins instanceof SingletonProvider) ? new SingletonProvider<>(plugins) : plugins;

    // The URL and URI sources are built from the same bridge, context and service client inputs;
    // the source listener factories for services, gates, beacons and batches each take both.
    Provider url = UrlSourceFactory.create(
        parent.contextProvider,
        parent.core.sourceConfigProvider,
        parent.core.sourceOptionsProvider,
        this.bridgeProvider,
        this.contextProvider,
        parent.core.serviceClientProvider);
    this.urlProvider = !(url instanceof SingletonProvider) ? new SingletonProvider<>(url) : url;

    Provider uri = UriSourceFactory.create(
        parent.contextProvider,
        parent.core.sourceConfigProvider,
        this.bridgeProvider,
        this.contextProvider,
        parent.core.serviceClientProvider,
        parent.core.uriOptionsProvider,
        parent.uriInputProvider);
    this.uriProvider = !(uri instanceof SingletonProvider) ? new SingletonProvider<>(uri) : uri;

    Provider tracker = new SourceServiceListenerFactory(this.urlProvider, (Provider) executorFactory,
        this.uriProvider);
    this.trackerProvider = !(tracker instanceof SingletonProvider) ? new SingletonProvider<>(tracker) : tracker;

    Provider reporter = new ExecutorServiceListenerFactory(this.executorProvider, parent.core.executorProvider);
    this.reporterProvider = !(reporter instanceof SingletonProvider) ? new SingletonProvider<>(reporter) : reporter;

    this.sinkProvider = new DispatcherServiceListenerFactory(this.dispatchProvider, (Provider) executorFactory);

    // Five single entries, two from the parent and three built here, plus two parent sets.
    SetFactoryBuilder sinkSet = SetFactory.builder(5, 2);
    sinkSet.individualProviders.add(parent.serviceListenerProvider);
    sinkSet.individualProviders.add(parent.secondServiceListenerProvider);
    sinkSet.collectionProviders.add(parent.serviceListenersProvider);
    sinkSet.collectionProviders.add(parent.secondServiceListenersProvider);
    sinkSet.individualProviders.add(this.trackerProvider);
    sinkSet.individualProviders.add(this.reporterProvider);
    sinkSet.individualProviders.add(this.sinkProvider);
    SetFactory sinkSetFactory = (SetFactory) (this.sinkSetProvider = sinkSet.build());

    Provider services = new ServiceEmitterFactory(sinkSetFactory);
    this.serviceProvider = !(services instanceof SingletonProvider) ? new SingletonProvider<>(services) : services;

    // dbProvider is shared by the gate listener at eventProvider and the identity listener at
    // debugProvider, and createIdentityProvider reads it directly.
    Provider db = new DatabaseFactory(parent.contextProvider, this.tokenProvider, this.contextProvider,
        parent.core.appInfoProvider);
    this.dbProvider = !(db instanceof SingletonProvider) ? new SingletonProvider<>(db) : db;

    this.eventProvider = new DatabaseGateListenerFactory(this.moduleInstance, this.dbProvider);

    Provider audit = new SourceGateListenerFactory(this.urlProvider, (Provider) executorFactory, this.uriProvider);
    this.auditProvider = !(audit instanceof SingletonProvider) ? new SingletonProvider<>(audit) : audit;

    Provider log = new ExecutorGateListenerFactory(this.executorProvider, parent.core.executorProvider);
    this.logProvider = !(log instanceof SingletonProvider) ? new SingletonProvider<>(log) : log;

    Provider ad = new ExecutorLoadListenerFactory(this.executorProvider, parent.core.executorProvider);
    this.adProvider = !(ad instanceof SingletonProvider) ? new SingletonProvider<>(ad) : ad;

    // One parent set plus one local entry; the load emitter built from it feeds the impression
    // gate listener and the consent listener at slotListProvider, so it must precede both of those
    // sets.
    SetFactoryBuilder adSet = SetFactory.builder(1, 1);
    adSet.collectionProviders.add(parent.loadListenersProvider);
    adSet.individualProviders.add(this.adProvider);
    SetFactory adSetFactory = (SetFactory) (this.adSetProvider = adSet.build());

    Provider adLoader = new LoadEmitterFactory(adSetFactory, this.contextProvider);
    this.adLoaderProvider = !(adLoader instanceof SingletonProvider) ? new SingletonProvider<>(adLoader) : adLoader;

    this.impressionProvider = new LoadGateListenerFactory(this.adLoaderProvider, (Provider) executorFactory);

    this.clickProvider = new DispatcherGateListenerFactory(this.dispatchProvider, (Provider) executorFactory);

    Provider clickSet = new ClientGateListenersFactory(this.clientProvider, (Provider) executorFactory,
        this.jsonProvider);
    this.clickSetProvider = !(clickSet instanceof SingletonProvider) ? new SingletonProvider<>(clickSet) : clickSet;

    // Seven single entries and three sets; clickSetProvider yields a whole set, so it is added as
    // a collection.
    SetFactoryBuilder viewSet = SetFactory.builder(7, 3);
    viewSet.individualProviders.add(parent.gateListenerProvider);
    viewSet.individualProviders.add(parent.secondGateListenerProvider);
    viewSet.collectionProviders.add(parent.gateListenersProvider);
    viewSet.collectionProviders.add(parent.secondGateListenersProvider);
    viewSet.individualProviders.add(this.eventProvider);
    viewSet.individualProviders.add(this.auditProvider);
    viewSet.individualProviders.add(this.logProvider);
    viewSet.individualProviders.add(this.impressionProvider);
    viewSet.individualProviders.add(this.clickProvider);
    viewSet.collectionProviders.add(this.clickSetProvider);
    SetFactory viewSetFactory = (SetFactory) (this.viewSetProvider = viewSet.build());

    // StateFactory takes gateProvider together with consentProvider, so both the gate and consent
    // sets are finished before stateProvider.
    Provider gates = new GateEmitterFactory(viewSetFactory);
    this.gateProvider = !(gates instanceof SingletonProvider) ? new SingletonProvider<>(gates) : gates;

    Provider screen = new ScreenFactory(this.contextProvider, parent.core.serviceRegistryProvider);
    this.screenProvider = !(screen instanceof SingletonProvider) ? new SingletonProvider<>(screen) : screen;

    // Left unwrapped; it is the only local entry of the flag listener set.
    this.screenListProvider = new ScreenFlagListenerFactory(this.screenProvider, (Provider) executorFactory);

    SetFactoryBuilder screenSet = SetFactory.builder(1, 1);
    screenSet.collectionProviders.add(parent.flagListenersProvider);
    screenSet.individualProviders.add(this.screenListProvider);
    SetFactory screenSetFactory = (SetFactory) (this.screenSetProvider = screenSet.build());

    Provider flags = new FlagEmitterFactory(screenSetFactory);
    this.flagProvider = !(flags instanceof SingletonProvider) ? new SingletonProvider<>(flags) : flags;

    Provider slot = new ExecutorConsentListenerFactory(this.executorProvider, parent.core.executorProvider);
    this.slotProvider = !(slot instanceof SingletonProvider) ? new SingletonProvider<>(slot) : slot;

    this.slotListProvider = new LoadConsentListenerFactory(this.adLoaderProvider, (Provider) executorFactory);

    // One parent set and two local entries, the executor-based slot listener and the load-based
    // one.
    SetFactoryBuilder slotSet = SetFactory.builder(2, 1);
    slotSet.collectionProviders.add(parent.consentListenersProvider);
    slotSet.individualProviders.add(this.slotProvider);
    slotSet.individualProviders.add(this.slotListProvider);
    SetFactory slotSetFactory = (SetFactory) (this.slotSetProvider = slotSet.build());

    Provider consent = new ConsentEmitterFactory(slotSetFactory);
    this.consentProvider = !(consent instanceof SingletonProvider) ? new SingletonProvider<>(consent) : consent;

    // stateProvider feeds the identity listener set, the log listener set and
    // createIdentityProvider.
    Provider state = new StateFactory(this.contextProvider, this.gateProvider, this.consentProvider);
    this.stateProvider = !(state instanceof SingletonProvider) ? new SingletonProvider<>(state) : state;

    Provider cookie = new LazyIdentityListenerFactory(this.memoizer, this.lazyProvider);
    this.cookieProvider = !(cookie instanceof SingletonProvider) ? new SingletonProvider<>(cookie) : cookie;

    // Depends on pluginProvider, so the plugin set and emitter must already exist; memoizer and
    // this profile provider together back pingProvider.
    Provider profile = new ProfileFactory(this.pluginProvider);
    this.profileProvider = !(profile instanceof SingletonProvider) ? new SingletonProvider<>(profile) : profile;

    this.pingProvider = new ProfileClientEventListenerFactory(this.memoizer, this.profileProvider);

    Provider pingList = new ExecutorClientEventListenerFactory(this.executorProvider, parent.core.executorProvider);
    this.pingListProvider = !(pingList instanceof SingletonProvider) ? new SingletonProvider<>(pingList) : pingList;

    // One parent set and two local entries, the profile-based and the executor-based listeners.
    SetFactoryBuilder pingSet = SetFactory.builder(2, 1);
    pingSet.collectionProviders.add(parent.clientEventListenersProvider);
    pingSet.individualProviders.add(this.pingProvider);
    pingSet.individualProviders.add(this.pingListProvider);
    SetFactory pingSetFactory = (SetFactory) (this.pingSetProvider = pingSet.build());

    Provider pingGate = new ClientEventEmitterFactory(pingSetFactory);
    this.pingGateProvider = !(pingGate instanceof SingletonProvider) ? new SingletonProvider<>(pingGate) : pingGate;

    // No local entries: the callback set holds only what the parent contributes.
    SetFactoryBuilder hookSet = SetFactory.builder(0, 1);
    hookSet.collectionProviders.add(parent.callbackListenersProvider);
    SetFactory hookSetFactory = (SetFactory) (this.hookSetProvider = hookSet.build());

    Provider hook = new CallbackEmitterFactory(hookSetFactory);
    this.hookProvider = !(hook instanceof SingletonProvider) ? new SingletonProvider<>(hook) : hook;

    Provider track = new SourceBeaconListenerFactory(this.urlProvider, (Provider) executorFactory, this.uriProvider);
    this.trackProvider = !(track instanceof SingletonProvider) ? new SingletonProvider<>(track) : track;

    // One local entry and no parent sets.
    SetFactoryBuilder trackSet = SetFactory.builder(1, 0);
    trackSet.individualProviders.add(this.trackProvider);
    SetFactory trackSetFactory = (SetFactory) (this.trackSetProvider = trackSet.build());

    Provider beacon = new BeaconEmitterFactory(trackSetFactory);
    this.beaconProvider = !(beacon instanceof SingletonProvider) ? new SingletonProvider<>(beacon) : beacon;

    Provider pixel = new ExecutorPixelListenerFactory(this.executorProvider, parent.core.executorProvider);
    this.pixelProvider = !(pixel instanceof SingletonProvider) ? new SingletonProvider<>(pixel) : pixel;

    this.pixelListProvider = new DispatcherPixelListenerFactory(this.dispatchProvider, (Provider) executorFactory);

    // One parent set and two local entries, the executor-based and the dispatcher-based pixel
    // listeners.
    SetFactoryBuilder pixelSet = SetFactory.builder(2, 1);
    pixelSet.collectionProviders.add(parent.pixelListenersProvider);
    pixelSet.individualProviders.add(this.pixelProvider);
    pixelSet.individualProviders.add(this.pixelListProvider);
    SetFactory pixelSetFactory = (SetFactory) (this.pixelSetProvider = pixelSet.build());

    this.pixelGateProvider = new PixelEmitterFactory(pixelSetFactory);

    Provider batch = new SourceBatchListenerFactory(this.urlProvider, (Provider) executorFactory, this.uriProvider);
    this.batchProvider = !(batch instanceof SingletonProvider) ? new SingletonProvider<>(batch) : batch;

    // One local entry and no parent sets; the field is passed on as it is, without the SetFactory
    // cast used elsewhere.
    SetFactoryBuilder batchSet = SetFactory.builder(1, 0);
    batchSet.individualProviders.add(this.batchProvider);
    this.batchSetProvider = batchSet.build();

    // Combines the unwrapped pixel emitter, the batch set and the shared executor into the batch
    // emitter.
    Provider batchGate = new BatchEmitterFactory(this.pixelGateProvider, this.batchSetProvider,
        (Provider) executorFactory);
    this.batchGateProvider =
        !(batchGate instanceof SingletonProvider) ? new SingletonProvider<>(batchGate) : batchGate;

    this.eventSetProvider = new StateIdentityListenersFactory(this.moduleInstance, this.stateProvider);

    this.debugProvider = new DatabaseIdentityListenerFactory(this.moduleInstance, this.dbProvider);

    // Takes the same inputs that createIdentityProvider resolves by hand for its
    // ContextIdentityListener.
    this.telemetryProvider = new ContextIdentityListenerFactory(
        this.moduleInstance,
        parent.applicationContextProvider,
        parent.core.appInfoProvider,
        this.contextProvider,
        parent.hostInfoProvider);

    this.metricProvider = new DispatcherIdentityListenerFactory(this.dispatchProvider, (Provider) executorFactory);

    // Eight single entries (four from the parent, then debug, telemetry, cookie and metric) and
    // four sets (three from the parent plus eventSetProvider).
    SetFactoryBuilder telemetrySet = SetFactory.builder(8, 4);
    telemetrySet.individualProviders.add(parent.identityListenerProvider);
    telemetrySet.individualProviders.add(parent.secondIdentityListenerProvider);
    telemetrySet.individualProviders.add(parent.thirdIdentityListenerProvider);
    telemetrySet.collectionProviders.add(parent.identityListenersProvider);
    telemetrySet.collectionProviders.add(parent.secondIdentityListenersProvider);
    telemetrySet.collectionProviders.add(parent.thirdIdentityListenersProvider);
    telemetrySet.individualProviders.add(parent.fourthIdentityListenerProvider);
    telemetrySet.collectionProviders.add(this.eventSetProvider);
    telemetrySet.individualProviders.add(this.debugProvider);
    telemetrySet.individualProviders.add(this.telemetryProvider);
    telemetrySet.individualProviders.add(this.cookieProvider);
    telemetrySet.individualProviders.add(this.metricProvider);
    SetFactory telemetrySetFactory = (SetFactory) (this.telemetrySetProvider = telemetrySet.build());

    // Passes the module along with the set, so the module takes part in producing the emitter.
    this.identityProvider = new IdentityEmitterFactory(this.moduleInstance, telemetrySetFactory);

    this.userAgentProvider = new UserAgentFactory(this.appContext);

    this.sessionFactoryProvider = new SessionDescriptorFactory(
        this.contextProvider,
        this.userAgentProvider,
        parent.versionInfoProvider);

    // Takes headerProvider and identityProvider, so the header and identity sets must be complete
    // here.
    this.contextFactoryProvider = HandlerContextFactory.create(
        this.bridgeProvider,
        this.contextProvider,
        this.headerProvider,
        this.identityProvider,
        parent.handlerContextInputProvider,
        this.sessionFactoryProvider,
        this.executorProvider);

    this.sessionSupplierProvider = new SessionSupplierFactory(this.moduleInstance);

    this.listHolderProvider = new ListHolderFactory(this.moduleInstance);

    // Created empty so that ComponentHandlerFactory can receive it before HandlerDelegateFactory
    // exists.
    this.handlerDelegateProvider = new DelegateProvider<>();

    ComponentHandlerFactory componentHandlerFactory = new ComponentHandlerFactory(
        this.contextFactoryProvider,
        parent.applicationContextProvider,
        this.sessionSupplierProvider,
        this.viewProvider,
        this.tokenProvider,
        this.listHolderProvider,
        parent.reporterProvider,
        this.flagProvider,
        this.handlerDelegateProvider,
        parent.core.executorProvider);
    this.bundleHolder = componentHandlerFactory;

    // Pairs the module with the unwrapped ComponentHandlerFactory; this is the input
    // HandlerDelegateFactory needs, which closes the loop handler factory → delegate → bundle
    // factory → handler factory.
    this.bundleFactoryProvider = new ModuleHandlerFactory(this.moduleInstance, componentHandlerFactory);

    // The delegate is set only now because its factory needs the handler built above.
    DelegateProvider.setDelegate(this.handlerDelegateProvider, new HandlerDelegateFactory(
        parent.applicationContextProvider,
        parent.registryProvider,
        parent.hostInfoProvider,
        this.bundleFactoryProvider));

    // Yields a set from the module and state, added as a collection to the log listener group.
    this.observerProvider = new StateLogListenersFactory(this.moduleInstance, this.stateProvider);

    // BridgeHandleFactory stays unwrapped; LinkFactory is built on this exact object, and only the
    // link it produces is wrapped.
    BridgeHandleFactory bridgeHandleFactory = new BridgeHandleFactory(this.moduleInstance, parent.contextProvider,
        parent.hostInfoProvider);
    this.bridgeFactoryProvider = bridgeHandleFactory;

    Provider link = new LinkFactory(bridgeHandleFactory);
    this.linkProvider = !(link instanceof SingletonProvider) ? new SingletonProvider<>(link) : link;

    this.linkFactoryProvider = new LinkLogListenerFactory(this.moduleInstance, this.linkProvider,
        (Provider) executorFactory);

    Provider linkSet = new ClientLogListenersFactory(this.clientProvider, (Provider) executorFactory,
        this.jsonProvider);
    this.linkSetProvider = !(linkSet instanceof SingletonProvider) ? new SingletonProvider<>(linkSet) : linkSet;

    // One local entry (linkFactoryProvider) and three sets: the parent's, observerProvider and
    // linkSetProvider.
    SetFactoryBuilder linkGroup = SetFactory.builder(1, 3);
    linkGroup.collectionProviders.add(parent.logListenersProvider);
    linkGroup.collectionProviders.add(this.observerProvider);
    linkGroup.individualProviders.add(this.linkFactoryProvider);
    linkGroup.collectionProviders.add(this.linkSetProvider);
    // Unwrapped and passed to LogEmitterFactory as the field, without a local cast.
    this.linkGroupProvider = linkGroup.build();

    Provider logGate = new LogEmitterFactory(parent.applicationContextProvider, this.linkGroupProvider,
        this.contextProvider);
    this.logGateProvider = !(logGate instanceof SingletonProvider) ? new SingletonProvider<>(logGate) : logGate;

    // Uses requestTracker, and the resulting timerProvider is then the input to
    // ClientHandleFactory just below.
    Provider timer = TimerServiceFactory.create(
        this.requestTracker,
        parent.applicationContextProvider,
        parent.core.appInfoProvider,
        this.contextProvider,
        parent.core.timerConfigProvider);
    this.timerProvider = !(timer instanceof SingletonProvider) ? new SingletonProvider<>(timer) : timer;

    Provider timerFactory = new ClientHandleFactory(this.contextHolder, parent.applicationContextProvider,
        this.timerProvider);
    this.timerFactoryProvider =
        !(timerFactory instanceof SingletonProvider) ? new SingletonProvider<>(timerFactory) : timerFactory;

    this.playerProvider = new PlayerListenerFactory(this.moduleInstance, parent.playerSourceProvider);

    // One parent set and one local entry, the module-based player listener.
    SetFactoryBuilder playerSet = SetFactory.builder(1, 1);
    playerSet.collectionProviders.add(parent.playerListenersProvider);
    playerSet.individualProviders.add(this.playerProvider);
    SetFactory playerSetFactory = (SetFactory) (this.playerSetProvider = playerSet.build());

    Provider playerGate = new PlayerEmitterFactory(playerSetFactory);
    this.playerGateProvider =
        !(playerGate instanceof SingletonProvider) ? new SingletonProvider<>(playerGate) : playerGate;

    // Takes seventeen providers in a fixed order; the order of these arguments has to match
    // MainControllerFactory.create.
    Provider main = MainControllerFactory.create(
        this.serviceProvider,
        this.pluginProvider,
        parent.mainInputProvider,
        this.pingGateProvider,
        parent.requestInputProvider,
        parent.core.executorProvider,
        this.logGateProvider,
        this.clientProvider,
        this.timerFactoryProvider,
        this.headerProvider,
        this.timerProvider,
        parent.core.dispatchStateProvider,
        this.playerGateProvider,
        parent.core.serviceClientProvider,
        parent.core.serviceRegistryProvider,
        parent.core.sourceOptionsProvider,
        parent.core.uriOptionsProvider);
    this.mainProvider = !(main instanceof SingletonProvider) ? new SingletonProvider<>(main) : main;
  }

  /**
   * Follows the layout of telemetrySetProvider: three parent entries, three sets, the fourth
   * parent entry, then state, database, context, cookie and dispatcher entries. It builds these
   * directly from current provider values, so each call assembles a new listener set and hands it
   * to the module.
   */
  public IdentityEmitter createIdentityProvider(){
    AppModule module = this.moduleInstance;
    // The builder receives nine single entries plus whatever the config set and the shared set
    // contain.
    ListenerSetBuilder listeners = ListenerSet.builderWithSize(12);
    listeners.add(parent.identityListenerProvider.get());
    listeners.add(parent.secondIdentityListenerProvider.get());
    listeners.add(parent.thirdIdentityListenerProvider.get());
    // The config set is derived from the parent's event config using ExecutorFactory.executor(); a
    // null result throws a NullPointerException before anything further is added.
    Set configListeners = EventConfigListenersFactory.provide((EventConfig) parent.eventConfigProvider.get(),
        ExecutorFactory.executor());
    Objects.requireNonNull(configListeners, "Cannot return null from a non-@Nullable @Provides method");
    listeners.addAll(configListeners);
    Set<ListenerEntry<IdentityListener>> sharedListeners = parent.sharedModule.identityListeners;
    Objects.requireNonNull(sharedListeners, "Cannot return null from a non-@Nullable @Provides method");
    listeners.addAll(sharedListeners);
    SharedModule sharedModule = parent.sharedModule;
    // The third set position is an empty set here, so it adds no entries.
    Set emptyListeners = Collections.emptySet();
    Objects.requireNonNull(emptyListeners, "Cannot return null from a non-@Nullable @Provides method");
    listeners.addAll(emptyListeners);
    listeners.add(parent.fourthIdentityListenerProvider.get());
    // The state listener runs on SharedExecutors.primary, the same executor that the context
    // listener below uses.
    State state = stateProvider.get();
    TaskExecutor primaryExecutor = SharedExecutors.primary;
    Set stateListeners = Collections.singleton(new ListenerEntry<>(state, primaryExecutor));
    Objects.requireNonNull(stateListeners, "Cannot return null from a non-@Nullable @Provides method");
    listeners.addAll(stateListeners);
    Database database = dbProvider.get();
    // The database listener is the only entry paired with SharedExecutors.secondary.
    listeners.add(new ListenerEntry<>(database, SharedExecutors.secondary));
    Context context = parent.applicationContextProvider.get();
    // AppInfo, RequestContext and HostInfo come from static provide calls on their modules rather
    // than from the provider fields, so they are resolved again on every call.
    AppInfo appInfo = AppInfoFactory.provide(parent.core.appInfoModule);
    RequestContext requestContext = RequestContextFactory.provide(appContext);
    HostInfo hostInfo = HostInfoFactory.provide(parent.hostInfoModule);
    listeners.add(new ListenerEntry<>(new ContextIdentityListener(context, appInfo, requestContext, hostInfo),
        primaryExecutor));
    listeners.add(cookieProvider.get());
    Dispatcher dispatcher = dispatchProvider.get();
    TaskExecutor executor = ExecutorFactory.executor();
    listeners.add(new ListenerEntry<>(dispatcher, executor));
    // The module turns the built set into the emitter; a null result throws a NullPointerException
    // with the message below.
    IdentityEmitter identityEmitter = module.provideIdentityEmitter(listeners.build());
    Objects.requireNonNull(identityEmitter, "Cannot return null from a non-@Nullable @Provides method");
    return identityEmitter;
  }

  /**
   * Each accessor reads a SingletonProvider-wrapped field.
   */
  @Override
  public HeaderEmitter headers(){
    return headerProvider.get();
  }
  @Override
  public PluginEmitter plugins(){
    return pluginProvider.get();
  }
  @Override
  public ServiceEmitter services(){
    return serviceProvider.get();
  }
  @Override
  public GateEmitter gates(){
    return gateProvider.get();
  }
  @Override
  public FlagEmitter flags(){
    return flagProvider.get();
  }
}
