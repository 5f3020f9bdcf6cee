// Stand-in name for Firebase Auth's API client: the c4.p_2 stand-in.
package api

typealias AuthApiClient = c4.p_2
