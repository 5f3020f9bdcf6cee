package app.ui

class InitialLoadJob(val source: K1.A_2, val host: PageHost) : suspend (Wd.B_2) -> Unit {
    /**
     * Pairs source with an ObserveSelectionJob for host and hands both to u0.j_2.k.
     */
    override suspend fun invoke(coroutineScope: Wd.B_2) {
        val job = ObserveSelectionJob(host)
        u0.j_2.k(source, job)
    }
}
