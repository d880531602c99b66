package app.core.widget.data.account

/**
 * Account backend (API_URL); the account calls themselves go through account.api.AccountApi.
 */
interface AccountService
