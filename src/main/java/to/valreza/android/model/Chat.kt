package to.valreza.android.model
