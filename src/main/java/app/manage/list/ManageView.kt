/*
 * Single callback asking the implementer to refresh its content.
 */
package app.manage.list

interface ManageView {
    fun onRefresh()
}
