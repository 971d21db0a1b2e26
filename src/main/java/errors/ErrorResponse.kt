package errors

/** A failed platform request: the HTTP status (-1 when no answer came) and what went wrong. */
class ErrorResponse(val statusCode: Int, val message: String?)
