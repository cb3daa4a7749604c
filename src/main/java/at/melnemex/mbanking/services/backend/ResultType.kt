/*
 * Three outcomes a step can report: no error, continue, or break.
 */
package at.melnemex.mbanking.services.backend

enum class ResultType {
    NO_ERROR,
    CONTINUE,
    BREAK
}
