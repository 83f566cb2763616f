/*
 * Holds exactly one of two values, Left or Right, and folds over whichever one is present.
 */
package app.network.result

sealed class Either<out L, out R> {
    val isLeft get() = this is Left<L>
    val isRight get() = this is Right<R>
    /**
     * Builds a new Left from its argument, whatever side this instance holds; right does the same
     * for Right.
     */
    fun <L> left(o: L) = Left(o)
    fun <R> right(o: R) = Right(o)
    fun fold(fnL: (L) -> Any, fnR: (R) -> Any): Any {
        return when (this) {
            is Left -> fnL(this.a)
            is Right -> fnR(this.b)
        }
    }
    data class Left<out L>(val a: L) : Either<L, Nothing>()
    data class Right<out R>(val b: R) : Either<Nothing, R>()
}
