package app.ui.welcome

import com.garrovo.mspshop.model.local.welcome.WelcomeScreenModel
import f.d.g.s.c
import f.d.g.s.d_2
import f.d.g.s.v

class WelcomeScreenListener : v {
    override fun a(error: d_2) {
        t.a.b.b("Failed to read value. ${error.i()}")
    }

    /**
     * Only logs each child and its WelcomeScreenModel conversion. Nothing is stored or published.
     */
    override fun b(snapshot: c) {
        snapshot.d().forEach {
            t.a.b.b("postSnapshot is: " + it)
            it.k(WelcomeScreenModel::class.java).run {
                t.a.b.b("Value is: $this")
            }
        }
    }
}
