// Stand-in for the Xiaoneng customer-service chat SDK core (not served by any registry): a visitor trail action passed to the CMD service.
package cn.xiaoneng.coreapi;

public class TrailActionBody {
}
