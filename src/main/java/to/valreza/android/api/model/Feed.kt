package to.valreza.android.api.model
