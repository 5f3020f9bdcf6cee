// Stand-in for Firestore's AsyncQueue under an invented name: the executor its work runs on.
package queue

import java.util.concurrent.Executor

class AsyncQueue(val executor: Executor)
