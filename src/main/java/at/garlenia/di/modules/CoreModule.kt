package at.garlenia.di.modules

/**
 * The module of the core backend client: the object graph holds one instance and hands it to the
 * interceptors that it builds for the shared OkHttp client. It keeps no state.
 */
class CoreModule
