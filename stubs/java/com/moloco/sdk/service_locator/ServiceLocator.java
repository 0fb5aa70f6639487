// Stand-in for com.moloco.sdk.service_locator.ServiceLocator (the Moloco ads SDK's service registry), not served by any registry.
package com.moloco.sdk.service_locator;

/**
 * The SDK's services, grouped by module. The ad SDK is not rebuilt: no service is registered, so
 * every provider getter gives null.
 */
public final class ServiceLocator {
    private ServiceLocator() {}

    public static final class SdkModule {
        private SdkModule() {}

        public static Object getAdServiceProvider() {
            return null;
        }

        public static Object getAnalyticsServiceProvider() {
            return null;
        }

        public static Object getClockServiceProvider() {
            return null;
        }

        public static Object getEncryptionServiceProvider() {
            return null;
        }

        public static Object getInitServiceProvider() {
            return null;
        }

        public static Object getSettingsServiceProvider() {
            return null;
        }

        public static Object getStorageServiceProvider() {
            return null;
        }
    }

    public static final class AuthModule {
        private AuthModule() {}

        public static Object getAuthServiceProvider() {
            return null;
        }

        public static Object getThreadServiceProvider() {
            return null;
        }

        public static Object getUserServiceProvider() {
            return null;
        }
    }

    public static final class NetworkModule {
        private NetworkModule() {}

        public static Object getCacheServiceProvider() {
            return null;
        }

        public static Object getJsonServiceProvider() {
            return null;
        }

        public static Object getNetworkServiceProvider() {
            return null;
        }

        public static Object getResourceServiceProvider() {
            return null;
        }

        public static Object getSessionServiceProvider() {
            return null;
        }
    }

    public static final class ConfigModule {
        private ConfigModule() {}

        public static Object getConfigServiceProvider() {
            return null;
        }

        public static Object getImageServiceProvider() {
            return null;
        }

        public static Object getPublisherServiceProvider() {
            return null;
        }
    }

    public static final class EventsModule {
        private EventsModule() {}

        public static Object getDeviceServiceProvider() {
            return null;
        }

        public static Object getEventsServiceProvider() {
            return null;
        }
    }

    public static final class RepositoryModule {
        private RepositoryModule() {}

        public static Object getExecutorServiceProvider() {
            return null;
        }

        public static Object getNetworkConfigServiceProvider() {
            return null;
        }

        public static Object getRepositoryServiceProvider() {
            return null;
        }
    }

    public static final class TrackerModule {
        private TrackerModule() {}

        public static Object getFileServiceProvider() {
            return null;
        }

        public static Object getMetricsServiceProvider() {
            return null;
        }

        public static Object getPrivacyServiceProvider() {
            return null;
        }

        public static Object getScreenServiceProvider() {
            return null;
        }

        public static Object getTrackerServiceProvider() {
            return null;
        }
    }

    public static final class InitApiModule {
        private InitApiModule() {}

        public static Object getInitApiServiceProvider() {
            return null;
        }
    }

    public static final class LoggerModule {
        private LoggerModule() {}

        public static Object getLoggerServiceProvider() {
            return null;
        }
    }

    public static final class ProtoModule {
        private ProtoModule() {}

        public static Object getProtoServiceProvider() {
            return null;
        }
    }
}
