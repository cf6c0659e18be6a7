/*
 * Settings object built through ConfigBuilder. build requires environment and userIdProvider and
 * fills in an HTTP client provider and a logging event sink when they are absent. The constructor
 * then copies each builder field across; only excludedKeys is copied into a new list, while
 * handlers and configurationProviders stay the builder's own list objects.
 */
package app.config5;

import app.config.events.ConfigEvents;
import app.config.events.LoggingConfigEvents;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import logging.Logger2;

import app.timetable.TextUtils2;

import network.HttpClientProvider;

import app.device.info2.OmicronUserIdProvider;

public final class OmicronConfig {
    public static final int ZERO = 0;
    /**
     * Computed as 1440, the number of minutes in one day.
     */
    public static final long ONE_DAY_MINUTES = TimeUnit.DAYS.toMinutes(1L);
    public final ArrayList configurationProviders;
    public final boolean crashReportingEnabled;
    public final boolean debugEnabled;
    public final String endpoint;
    public final Environment2 environment;
    public final String fallbackEndpoint;
    /**
     * HTTP client provider handed to ConfigFetcher by Omicron.initialize; build supplies one
     * backed by a default OkHttpClient when it is unset.
     */
    public final HttpClientProvider memoryCache;
    public final boolean metricsEnabled;
    /**
     * Its ordinal selects both the work executor and the logic class in Omicron.initialize.
     */
    public final UpdatePolicy mode;
    public final TextUtils2 network;
    public final Logger2 logger;
    public final long maxTimeout;
    public final long minTimeout;
    public final OmicronUserIdProvider userIdProvider;
    /**
     * A fresh copy of the builder's list, so later changes to the builder list do not reach this
     * config.
     */
    public final ArrayList excludedKeys;
    /**
     * Event sink passed to most Omicron components; defaults to LoggingConfigEvents over logger.
     */
    public final ConfigEvents storage;
    /**
     * Same list object as the builder's; Omicron.initialize appends its built-in collectors to it.
     */
    public final ArrayList handlers;
    /**
     * Converted to milliseconds with rounding in Omicron.initialize and shared by every retrying
     * source.
     */
    public final float retryDelaySeconds;
    public final float retryMultiplier;
    /**
     * Passed to TrackerIdStorage; separate from the tracker id argument that initialize validates.
     */
    public final String trackerAppId;
    public final boolean loggingEnabled;

    /**
     * Mutable holder whose public fields are assigned directly before build; build writes its
     * defaults back into these fields as well.
     */
    public static final class ConfigBuilder {
        public boolean debugEnabled;
        public boolean metricsEnabled;
        public ConfigEvents storage;
        public ArrayList handlers;
        public long minTimeout;
        public long maxTimeout;
        public Environment2 environment;
        public float retryMultiplier;
        public float retryDelaySeconds;
        public UpdatePolicy mode;
        public OmicronUserIdProvider userIdProvider;
        public boolean loggingEnabled;
        public boolean crashReportingEnabled;
        public ArrayList excludedKeys;
        public HttpClientProvider memoryCache;
        public TextUtils2 network;
        public String endpoint;
        public String trackerAppId;
        public String fallbackEndpoint;
        public ArrayList configurationProviders;
        public Logger2 logger;

        /**
         * Supplies an OkHttpClient with default builder settings, a new one on each call.
         */
        public static final class DefaultUserIdProvider implements Function0 {

            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                OkHttpClient.Builder httpClientConfigBuilder = new OkHttpClient.Builder();
                return httpClientConfigBuilder.build();
            }
        }

        /**
         * Throws IllegalArgumentException for a missing environment or userIdProvider before any
         * default is filled in.
         */
        public final OmicronConfig build() {
            if (this.environment == null) {
                throw new IllegalArgumentException("environment is required");
            }
            if (this.userIdProvider == null) {
                throw new IllegalArgumentException("userIdProvider is required");
            }
            if (this.memoryCache == null) {
                DefaultUserIdProvider defaultUserIdProvider = new DefaultUserIdProvider();
                this.memoryCache = new HttpClientProvider(defaultUserIdProvider, this.logger);
            }
            if (this.storage == null) {
                this.storage = new LoggingConfigEvents(this.logger);
            }
            // Calls isEmpty, so a null configurationProviders fails here with
            // NullPointerException.
            boolean providersEmpty = this.configurationProviders.isEmpty();
            return new OmicronConfig(this);
        }
    }

    /**
     * Copies builder fields one to one; excludedKeys is wrapped in a new ArrayList, so a null
     * builder list throws NullPointerException here.
     */
    public OmicronConfig(ConfigBuilder configBuilder) {
        this.handlers = configBuilder.handlers;
        this.storage = configBuilder.storage;
        this.minTimeout = configBuilder.minTimeout;
        this.maxTimeout = configBuilder.maxTimeout;
        this.environment = configBuilder.environment;
        this.retryMultiplier = configBuilder.retryMultiplier;
        this.retryDelaySeconds = configBuilder.retryDelaySeconds;
        this.mode = configBuilder.mode;
        this.userIdProvider = configBuilder.userIdProvider;
        this.debugEnabled = configBuilder.debugEnabled;
        this.metricsEnabled = configBuilder.metricsEnabled;
        this.loggingEnabled = configBuilder.loggingEnabled;
        this.crashReportingEnabled = configBuilder.crashReportingEnabled;
        this.excludedKeys = new ArrayList(configBuilder.excludedKeys);
        this.memoryCache = configBuilder.memoryCache;
        this.network = configBuilder.network;
        this.endpoint = configBuilder.endpoint;
        this.trackerAppId = configBuilder.trackerAppId;
        this.fallbackEndpoint = configBuilder.fallbackEndpoint;
        this.configurationProviders = configBuilder.configurationProviders;
        this.logger = configBuilder.logger;
    }
}
