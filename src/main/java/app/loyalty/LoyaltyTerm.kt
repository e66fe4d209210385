/*
 * Stores the points as text, so 500L becomes "500", while money stays an Int.
 */
package app.loyalty

/**
 * One reward tier of the loyalty terms: [point] points are worth [money] pounds.
 */
class LoyaltyTerm(points: Long, val money: Int) {
    val point = points.toString()
}
