// Stand-in for a count-down barrier under an invented name: hands on to CountDownLatch.
package sync

import java.util.concurrent.CountDownLatch

class Barrier(count: Int) : CountDownLatch(count)
