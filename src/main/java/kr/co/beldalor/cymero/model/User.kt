/*
 * Holds one user's login fields; the role and the login state are worked out from other fields
 * rather than stored.
 */
package kr.co.beldalor.cymero.model

import app.model.UserRole

class User {
    var userId : String = ""
    var password : String = ""
    var userName : String = ""
    var autoLogin : Boolean = false
    var pubUse : Boolean = false
    var auth : String = ""
    var key : String = ""
    var userType : UserRole = UserRole.NORMAL
        get() {
            // Matching ignores case, so auth "usr" gives MANAGER and "Ent" gives COMPANY, and
            // anything else, including an empty auth, gives NORMAL; a value assigned to userType
            // is never read back.
            return when (auth.uppercase()) {
                "ENT" -> UserRole.COMPANY
                "USR" -> UserRole.MANAGER
                else -> UserRole.NORMAL
            }
        }

    /**
     * Reads true whenever userId is not blank, so assigning isLogin has no visible effect.
     */
    var isLogin : Boolean = false
        get() = userId.isNotBlank()
        set(value) {
            field = value
        }

    constructor() {
        userId = ""
        password = ""
        userName = ""
        auth = ""
        key = ""
        userType = UserRole.NORMAL
    }

    constructor(userId : String, password : String, userName : String, autoLogin : Boolean, pubUse : Boolean, auth : String, key : String) {
        this.userId = userId
        this.password = password
        this.userName = userName
        this.autoLogin = autoLogin
        this.pubUse = pubUse
        this.auth = auth
        this.key = key
    }

    /**
     * Leaves userName and key as they are; afterwards isLogin reads false because userId is empty.
     */
    fun clear() {
        userId = ""
        autoLogin = false
        password = ""
        auth = ""
        pubUse = false
    }
}
