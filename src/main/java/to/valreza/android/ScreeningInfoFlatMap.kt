package to.valreza.android

import to.valreza.android.model.AuthUser

// Each emitted user switches to the latest screening info flow
internal fun MainViewModel.screeningInfoFlatMap(it: AuthUser) = screeningRepository.getScreeningInfoFlow()
