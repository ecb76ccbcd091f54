/*
 * Callback contract that receives the new connection state as one boolean.
 */
package to.valreza.android.repo

/**
 * 연결 상태 변경을 전달하기 위한 리스너
 */
interface ConnectionListener {
    fun onConnectionChanged(isConnected: Boolean)
}
