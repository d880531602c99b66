package app.data.datasource

import app.shared.core.data.service.ZalviViaApiService

class ZalviViaDataSource(@JvmField val apiService: ZalviViaApiService)
