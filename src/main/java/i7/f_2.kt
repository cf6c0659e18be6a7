/*
 * Creates d_2 from the configuration's fields a through e, in that order.
 */
package i7

class FrameworkSQLiteOpenHelperFactory : h7.c_2.c_3 {
    override fun a(configuration: h7.c_2.b_2): h7.c_2 {
        return with(configuration) {
            d_2(a, b, c, d, e)
        }
    }
}
