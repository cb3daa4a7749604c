package remote

/**
 * The live view's configuration service provider (LiveViewController.serviceProvider, made by
 * ClientFactory kind 0); callers only resolve it before a configuration request.
 */
class ConfigProvider
