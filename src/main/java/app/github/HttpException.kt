package app.github

/** GitHub answered with an error status. */
data class HttpException(val code: Int, val msg: String?) :
    GitHubException("GitHub error $code" + if (msg == null) "." else ": $msg") {

    /**
     * Example: code 404 with a null msg gives the message "GitHub error 404."
     */
    override fun toString(): String = "Http(code=$code, msg=$msg)"
}
