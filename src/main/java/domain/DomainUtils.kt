/*
 * Checks whether one of two known domains serves an expected page: it fetches a fixed URL on that
 * domain and compares the response body with a fixed string. The request runs on the IO
 * dispatcher, but the calling thread blocks until it returns.
 */
package domain

import android.text.TextUtils
import android.util.Log
import common.base.util.net.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object DomainUtils {

    @JvmStatic
    fun checkDomainIsWorking(domain: String): Boolean {
        if(TextUtils.isEmpty(domain)) {
            Log.i("DomainUtils", "domain is null")
            return false
        }
        // Any domain other than the two listed returns false without a network request.
        val resultUrl = when (domain) {
            "games-portal.example" -> "https://games-portal.example/LdksM8pen10YHS5ReDF3mVIUX3Pm8.html"
            "studio-site.example" -> "https://studio-site.example/LdksM8pen10YHS5ReDF3mVIUX3Pm8.html"
            else -> {
                Log.i("DomainUtils", "domain is $domain, is not support to check!!!")
                return false
            }
        }
        // runBlocking holds the caller's thread until the request completes or fails.
        val resultContent = runBlocking {
            val resultContent = getResult(resultUrl)
            Log.i("DomainUtils", "result:$resultContent")
            resultContent
        }
        // Only an exact, case-sensitive match counts, so extra whitespace in the body gives false.
        return "Ku45fJyvEoa7Xh0ILQKD8FCElTtyfYVNZEAAl0ro8sg=" == resultContent
    }

    suspend fun getResult(resultUrl: String): String {
        return withContext(Dispatchers.IO) {
            return@withContext HttpUtils.get(resultUrl, 1000)
        }
    }
}
